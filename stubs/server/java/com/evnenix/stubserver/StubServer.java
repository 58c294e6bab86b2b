/*
 * Stand-in for the app's backend, written for local runs and tests (not the real service).
 * StubServer: one small HTTP server (com.sun.net.httpserver + Gson) on 127.0.0.1 serving the four
 * hosts the app talks to, by path prefix:
 *   /api/v1/…   Api host (point ApiEndpoint at baseUrl()+"/api/v1")
 *   /chatbot/…  ChatBot host (baseUrl()+"/chatbot")
 *   /dmp/…      Dmp host (baseUrl()+"/dmp")
 *   /gmo        GMO token host; /master/master names it as gmoToken.endPoint = baseUrl()+"/gmo"
 *               (Retrofit joins endPoint and "/" into …/gmo/; the trailing slash is ignored here)
 *   /img/…      generated PNG pictures for the catalog's image URLs
 * State lives in memory (see State and Catalog) and starts from the same seed on every start.
 * Settings (system properties, read at start):
 *   stub.port          port for main() (default 18080; args[0] wins)
 *   stub.shipDelayMs   ms after which an order waiting to ship (SHIPMENT/CONFIRM) is shipped and
 *                      becomes RENTAL (default 3000)
 *   stub.returnStepMs  ms per step of a requested return (ACCEPTED, DELIVERING, IN_PROCESS_OF_RETURN,
 *                      then returned); 0 or less keeps returns waiting (default 0)
 *   stub.pickupCallMs  ms after which a requested pickup, not yet collected, waits for the member's
 *                      call (WAITING_FOR_CALL); 0 or less never (read on every request, default 0)
 *   stub.log           true prints one line per request to stderr (default false)
 *   stub.minAppVersion the oldest app version served (read on every request, default none): API
 *                      requests whose User-Agent names an older "evnenix/x.y.z" get error 902 (update)
 */
package com.evnenix.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    static final String API = "/api/v1";

    interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** Handlers by "METHOD /path". */
    static final class Routes {
        private final Map<String, Handler> map = new HashMap<>();

        void get(String path, Handler h) {
            map.put("GET " + path, h);
        }

        void post(String path, Handler h) {
            map.put("POST " + path, h);
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Routes routes = new Routes();
    private final boolean log = Boolean.getBoolean("stub.log");

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state = new State("http://127.0.0.1:" + http.getAddress().getPort(),
                Long.getLong("stub.shipDelayMs", 3000L), Long.getLong("stub.returnStepMs", 0L));
        new UserApi(state).register(routes);
        new CatalogApi(state).register(routes);
        new RentalApi(state).register(routes);
        new PaymentApi(state).register(routes);
        new ChatApi(state).register(routes);
        new SideApi(state).register(routes);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:18080 */
    public String baseUrl() {
        return state.baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The DMP events received so far, oldest first. */
    public List<Map<String, Object>> dmpEvents() {
        synchronized (state) {
            return new ArrayList<>(state.dmpLog);
        }
    }

    /** What the app registered for the device with this uuid (terminalId, deviceToken, userId, …), or null. */
    public Map<String, Object> device(String uuid) {
        synchronized (state) {
            Map<String, Object> device = state.devices.get(uuid);
            return device == null ? null : new HashMap<>(device);
        }
    }

    private void serve(HttpExchange ex) {
        int status = 500;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Handler h = routes.map.get(ex.getRequestMethod() + " " + path);
            if (h == null && path.startsWith("/img/")) h = routes.map.get(ex.getRequestMethod() + " /img");
            Object result;
            if (h == null) {
                status = 404;
                result = J.o("message", "見つかりません: " + path);
            } else {
                try {
                    synchronized (state) {
                        state.tick();
                        checkAppVersion(ex, path);
                        result = h.handle(new Req(ex, path, state));
                    }
                    status = 200;
                } catch (ApiError e) {
                    status = 400;
                    result = List.of(J.o("code", e.code, "message", e.getMessage(), "yobi", e.yobi));
                }
            }
            boolean png = result instanceof byte[];
            byte[] body = png ? (byte[]) result : J.GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", png ? "image/png" : "application/json; charset=UTF-8");
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            send(ex, status, body);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, status = 500, ("{\"message\":\"サーバーエラー\"}").getBytes(StandardCharsets.UTF_8));
        } finally {
            if (log) System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
            ex.close();
        }
    }

    /** Error 902 for an API request from an app older than stub.minAppVersion. */
    private static void checkAppVersion(HttpExchange ex, String path) {
        String min = System.getProperty("stub.minAppVersion");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("evnenix/([\\d.]+)")
                .matcher(J.nz(ex.getRequestHeaders().getFirst("User-Agent")));
        if (!path.startsWith(API) || J.blank(min) || !m.find()) return;
        String[] have = m.group(1).split("\\."), need = min.split("\\.");
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            int a = i < have.length ? Integer.parseInt(have[i]) : 0, b = i < need.length ? Integer.parseInt(need[i]) : 0;
            if (a != b) {
                if (a < b) throw new ApiError(902, "新しいバージョンのアプリが出ています。アップデートしてください");
                return;
            }
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body) {
        try (OutputStream out = ex.getResponseBody()) {
            ex.sendResponseHeaders(status, body.length);
            out.write(body);
        } catch (IOException ignored) {
            // the client went away
        }
    }

    /** Runs until killed. Port from args[0], else system property stub.port, else 18080. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 18080);
        StubServer server = start(port);
        System.out.println("スタブサーバーを起動しました: " + server.baseUrl()
                + " (api " + API + ", chatbot /chatbot, dmp /dmp, gmo /gmo)");
        Thread.currentThread().join();
    }
}
