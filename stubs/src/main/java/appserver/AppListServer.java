// Stand-in for the maker's app-list server, which can't be had: serves apps.json, the data file
// beside this class, over HTTP on 127.0.0.1 at the port of the address the app asks.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class AppListServer implements HttpHandler {

    /** Starts serving the list under path on 127.0.0.1:port; stop() the returned server. */
    public static HttpServer start(int port, String path) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(path, new AppListServer());
        server.start();
        return server;
    }

    public void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = AppListServer.class.getResourceAsStream("apps.json")) {
            in.transferTo(body);
        }
        int status = "GET".equals(exchange.getRequestMethod()) ? 200 : 405;
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, status == 200 ? body.size() : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (status == 200) {
                body.writeTo(out);
            }
        }
    }
}
