/*
 * Stand-in for the engine's ad / push server: a small HTTP server on 127.0.0.1 that answers each
 * request path with the reply a test or a run gives it, and records the requests it received.
 * Point the app at it by setting EngineClient's base URL (preference "base_url" in
 * "engine_server", or the system property "engine.server.url") to baseUrl().
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalEngineServer {
    private final HttpServer server;
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    /** Each request received, as "METHOD path?query body". */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public LocalEngineServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            byte[] in;
            try (InputStream body = exchange.getRequestBody()) {
                in = body.readAllBytes();
            }
            requests.add(exchange.getRequestMethod() + " " + path + (query != null ? "?" + query : "") + " "
                    + new String(in, StandardCharsets.UTF_8));
            String reply = replies.get(path);
            byte[] out = (reply != null ? reply : "").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply != null ? 200 : 404, out.length > 0 ? out.length : -1);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    /** Answers requests to this path (e.g. "/engine/gcm/requestnotification") with this body. */
    public LocalEngineServer reply(String path, String body) {
        replies.put(path, body);
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
