/*
 * HTTP server on a free loopback port. The config path returns the domains joined by "|" as JSON,
 * /site/ paths return a page, and others return 404. HEAD gets headers only.
 */
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stand-in for the app's config server, on loopback: GET CONFIG_PATH answers the domain list in
 * the shape the app reads ({"code":200,"message":"success","data":"a|b"}); a path under /site/
 * answers 200 with a small page (so it passes the app's HEAD probe); any other path answers 404.
 */
public final class ConfigServer implements AutoCloseable {
    public static final String CONFIG_PATH = "/api/config-server/option/app_domain";
    public volatile List<String> domains = List.of();
    private final HttpServer server;

    public ConfigServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        int code = 200;
        if (path.equals(CONFIG_PATH)) {
            body = "{\"code\":200,\"message\":\"success\",\"data\":" + org.json.JSONObject.quote(String.join("|", domains)) + "}";
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else if (path.startsWith("/site/")) {
            body = "<html><body>ElmeZo</body></html>";
            exchange.getResponseHeaders().set("Content-Type", "text/html");
        } else {
            body = "not found";
            code = 404;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(code, head ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(bytes);
            }
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
