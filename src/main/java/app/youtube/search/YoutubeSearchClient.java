/*
 * Sends one GET to the YouTube Data API v3 search endpoint for up to 15 videos matching the query.
 * It continues from AppConstants.pageToken and returns the raw JSON body as a string. Any non-200
 * status or exception leads to an empty string.
 */
package app.youtube.search;

import app.listeners.state.AppConstants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class YoutubeSearchClient {
    /**
     * Where the YouTube Data API is reached: the system property "youtube.api.base" points it
     * elsewhere (a local stand-in under test), else the real address.
     */
    public static String apiBase() {
        return System.getProperty("youtube.api.base", "https://www.googleapis.com");
    }

    public String search(String query) throws SearchException {
        String responseString = "";
        URL url = null;
        HttpURLConnection urlConnection = null;

        String encoded_Query = "";


        String nextPageToken = AppConstants.pageToken;

        try {
            // If encoding throws, the query stays "" and the request is still sent.
            encoded_Query = URLEncoder.encode(query, "utf-8");

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

              // On a first page pageToken is "", so the parameter is sent empty.
              String  searchStringwebsite=apiBase() + "/youtube/v3/search?part=snippet,id&maxResults=15&q="+encoded_Query + "&type=video&key=YOUR_API_KEY&pageToken=" + AppConstants.pageToken;

                url = new URL(searchStringwebsite);
                urlConnection = (HttpURLConnection) url.openConnection();


                // Both timeouts are 60,000 ms (1000 × 60), one minute each.
                urlConnection.setReadTimeout(1000 * 60);
                urlConnection.setConnectTimeout(1000 * 60);
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                int responseCode = urlConnection.getResponseCode();
                // Only a 200 response is read. Any other status returns the empty string.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    String line;
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    while ((line = br.readLine()) != null) {
                        // Lines are joined without newlines. JSON still parses because newlines
                        // there are only whitespace.
                        responseString += line;
                    }
                    br.close();
                }


        } catch (Exception e) {

            e.printStackTrace();

        }
        finally {
            // Runs on every path, including exceptions, so each call releases its connection.
            if (urlConnection != null) urlConnection.disconnect();
        }
        return responseString;
    }
}
