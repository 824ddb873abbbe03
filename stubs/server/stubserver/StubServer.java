/*
 * Stand-in for the app's own HTTP server (https://*.example/api/..., which can't be had here).
 * Tests and the start command run it in-process on 127.0.0.1; the app's OkHttp interceptor sends
 * every request for a host ending in ".example" here (keeping method, path, query and body, with
 * the original host in the header X-Stub-Host) when the system property "yaohs.server" holds
 * baseUrl(). Answers come from StubState, seeded from seed.json, in the app's envelope
 * {"code":200,"message":"...","content":...} (HttpRoot).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One endpoint: reads the request, returns the envelope's content (or a Reply). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /**
     * Path to handler; paths are kept without the leading "/api/", in lower case, without
     * repeated or trailing slashes (see key()). To add an endpoint: in its area's file (UserApi,
     * HomeApi, CartApi, or a new XxxApi registered in the constructor below) add
     * {@code r.on("path/after/api", q -> ...)}; return the content, or Reply.fail(code, message);
     * q.needUser() gives the logged-in user, q.str/integer/decimal/array the parameters,
     * Reply.page(list, q) a page, Views the shapes of the app's beans.
     */
    public static final class Routes {
        final Map<String, Handler> map = new HashMap<>();

        /** An endpoint under /api/, e.g. on("user/login/userLogin", ...). */
        public Routes on(String apiPath, Handler h) {
            map.put(key("/api/" + apiPath), h);
            return this;
        }
    }

    public final StubState state;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Routes routes = new Routes();

    private StubServer(StubState state) throws IOException {
        this.state = state;
        UserApi.register(routes);
        HomeApi.register(routes);
        CartApi.register(routes);
        AccountApi.register(routes);
        ListApi.register(routes);
        GoodsApi.register(routes);
        YwyApi.register(routes);
        MineApi.register(routes);
        CateApi.register(routes);
        OrderApi.register(routes);
        PromoApi.register(routes);
        AssetsApi.register(routes);
        LiveApi.register(routes);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
    }

    /** Binds 127.0.0.1 on a free port, seeds the state from seed.json and starts serving. */
    public static StubServer start() {
        try {
            StubServer s = new StubServer(StubState.fromSeed());
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    static String key(String path) {
        String p = path.replaceAll("/{2,}", "/");
        if (p.startsWith("/api/")) p = p.substring(5);
        else if (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.toLowerCase();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", Images.png(path));
                return;
            }
            if (path.startsWith("/files/") && state.files.containsKey(path.substring(7))) {
                send(ex, 200, "application/octet-stream", state.files.get(path.substring(7)));
                return;
            }
            if (path.startsWith("/files/")) {   // a file the state doesn't hold, as a file host answers it
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(ex, state);
            Handler h = routes.map.get(key(path));
            Reply reply;
            synchronized (state) {
                state.requests.add(ex.getRequestMethod() + " " + path);
                if (h == null) {
                    System.err.println("[stub server] no such endpoint: " + ex.getRequestMethod() + " "
                            + req.host + path);
                    reply = Reply.fail(404, "no such endpoint: " + path);
                } else {
                    try {
                        Object out = h.handle(req);
                        reply = out instanceof Reply ? (Reply) out : Reply.ok(out);
                    } catch (Reply.Fail f) {
                        reply = f.reply;
                    }
                }
            }
            send(ex, 200, "application/json;charset=utf-8",
                    reply.text().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.err.println("[stub server] " + ex.getRequestURI() + ": " + e);
            e.printStackTrace();
            byte[] body = Reply.fail(500, "stub server error: " + e).text().getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json;charset=utf-8", body);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
