// Stand-in for the song host (a remote file server): serves the files of a local folder on
// loopback at http://127.0.0.1:<port>/songs/<name>, with Content-Length; 404 when the file is absent.
// Settings: system property "songhost.port" (default 8089), "songhost.dir" (default stubs/data/songs,
// relative to the working directory).
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class SongHost {

    public static final String PORT_PROPERTY = "songhost.port";
    public static final String DIR_PROPERTY = "songhost.dir";

    private static HttpServer server;

    /** Starts the host once; later calls while it runs do nothing. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        int port = Integer.parseInt(System.getProperty(PORT_PROPERTY, "8089"));
        final File folder = new File(System.getProperty(DIR_PROPERTY, "stubs/data/songs"));
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            // Already serving on this port, started from another class loader of this JVM (each
            // Robolectric sandbox loads its own copy of this class).
            return;
        }
        server.createContext("/songs/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/songs/".length());
            File file = new File(folder, name);
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
