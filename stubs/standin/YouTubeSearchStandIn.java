// Stand-in for the YouTube Data API v3 search endpoint: answers, on loopback,
//   GET http://127.0.0.1:<port>/youtube/v3/search?part=snippet,id&maxResults=N&q=...&type=video&key=...&pageToken=T
// from a catalog file (a JSON array of {videoId, title, thumbnail}), in the real API's response shape.
// Matching: q is URL-decoded ('+' is a space), lower-cased and split on spaces into words; an entry
// matches when its title, lower-cased, contains every word. When nothing matches and the first word
// is "wwe", the search is made again without that word. An empty q matches every entry.
// Paging: maxResults entries a page (default 5), in catalog order; pageToken is an opaque token this
// server issues ("CA" + offset of the page), empty for the first page; nextPageToken is present only
// while more results remain; an unknown token gets 400. The key and the other parameters are ignored.
// Settings: system property "youtube.standin.port" (default 8090), "youtube.standin.catalog"
// (default stubs/data/youtube-catalog.json, relative to the working directory).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class YouTubeSearchStandIn {

    public static final String PORT_PROPERTY = "youtube.standin.port";
    public static final String CATALOG_PROPERTY = "youtube.standin.catalog";

    private static HttpServer server;
    private static JsonArray catalog;

    /** Starts the server once (reading the catalog); later calls while it runs do nothing. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        int port = Integer.parseInt(System.getProperty(PORT_PROPERTY, "8090"));
        String file = System.getProperty(CATALOG_PROPERTY, "stubs/data/youtube-catalog.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            catalog = JsonParser.parseReader(reader).getAsJsonArray();
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            // Already serving on this port, started from another class loader of this JVM (each
            // Robolectric sandbox loads its own copy of this class).
            return;
        }
        server.createContext("/youtube/v3/search", YouTubeSearchStandIn::search);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void search(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        int maxResults = Integer.parseInt(params.getOrDefault("maxResults", "5"));
        String pageToken = params.getOrDefault("pageToken", "");
        if (!pageToken.isEmpty() && !pageToken.matches("CA\\d{1,9}")) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        int offset = pageToken.isEmpty() ? 0 : Integer.parseInt(pageToken.substring(2));

        List<String> words = new ArrayList<>();
        for (String word : params.getOrDefault("q", "").toLowerCase(Locale.ROOT).split(" ")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        List<JsonObject> found = match(words);
        if (found.isEmpty() && !words.isEmpty() && words.get(0).equals("wwe")) {
            found = match(words.subList(1, words.size()));
        }

        JsonObject response = new JsonObject();
        response.addProperty("kind", "youtube#searchListResponse");
        if (offset + maxResults < found.size()) {
            response.addProperty("nextPageToken", "CA" + (offset + maxResults));
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", found.size());
        pageInfo.addProperty("resultsPerPage", maxResults);
        response.add("pageInfo", pageInfo);
        JsonArray items = new JsonArray();
        for (int index = offset; index < found.size() && index < offset + maxResults; index++) {
            items.add(item(found.get(index)));
        }
        response.add("items", items);

        byte[] body = response.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    private static List<JsonObject> match(List<String> words) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : catalog) {
            JsonObject entry = element.getAsJsonObject();
            String title = entry.get("title").getAsString().toLowerCase(Locale.ROOT);
            boolean matches = true;
            for (String word : words) {
                matches &= title.contains(word);
            }
            if (matches) {
                found.add(entry);
            }
        }
        return found;
    }

    private static JsonObject item(JsonObject entry) {
        JsonObject id = new JsonObject();
        id.addProperty("kind", "youtube#video");
        id.addProperty("videoId", entry.get("videoId").getAsString());
        JsonObject thumbnails = new JsonObject();
        for (String size : new String[]{"default", "medium", "high"}) {
            JsonObject thumbnail = new JsonObject();
            thumbnail.addProperty("url", entry.get("thumbnail").getAsString());
            thumbnails.add(size, thumbnail);
        }
        JsonObject snippet = new JsonObject();
        snippet.addProperty("title", entry.get("title").getAsString());
        snippet.add("thumbnails", thumbnails);
        JsonObject item = new JsonObject();
        item.addProperty("kind", "youtube#searchResult");
        item.add("id", id);
        item.add("snippet", snippet);
        return item;
    }
}
