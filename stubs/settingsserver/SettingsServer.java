/*
 * Stand-in for the app's settings server: listens on the loopback address and answers a request
 * whose query holds act=100 with the settings JSON file it was given (read anew each time); any
 * other request gets 404.
 *
 * java settingsserver.SettingsServer SETTINGS_FILE [PORT]   (port 0 or none: a free one)
 */
package settingsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

public class SettingsServer {

    public static HttpServer start(final Path settingsFile, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            boolean settings = query != null && Arrays.asList(query.split("&")).contains("act=100");
            byte[] body = settings ? Files.readAllBytes(settingsFile)
                    : "unknown request".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type",
                    settings ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(settings ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** The address the app appends its query to. */
    public static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/Api/manager?";
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("settings server at " + baseUrl(server));
    }
}
