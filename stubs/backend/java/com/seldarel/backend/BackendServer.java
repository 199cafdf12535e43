/*
 * Stand-in for the app's backend (shop, account, wallet, checkout, movie and analytics endpoints
 * under the base_url string). It keeps its data in memory, seeded from the JSON files in
 * backend/ on the class path, and answers in the envelope the app's models read:
 * {"succeed": bool, "code": int, "msg": string, "entity": ...}.
 */
package com.seldarel.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendServer {

    /** One endpoint: gives the entity of a successful reply, or throws {@link Fail}. */
    interface Route {
        Object handle(Req req);
    }

    /** A refused request; its message goes into the failure envelope. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** The parameters of one request: query, form fields and multipart parts together. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String need(String key) {
            String value = params.get(key);
            if (value == null || value.trim().isEmpty()) throw new Fail("缺少参数" + key);
            return value.trim();
        }

        String opt(String key, String def) {
            String value = params.get(key);
            return value == null || value.trim().isEmpty() ? def : value.trim();
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(opt(key, String.valueOf(def)));
            } catch (NumberFormatException e) {
                throw new Fail("参数" + key + "不是数字");
            }
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static BackendServer running;

    final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final int port;

    private BackendServer(int port) throws IOException {
        this.port = port;
        this.store = new Store("http://127.0.0.1:" + port + "/");
        new ShopApi(store).register(routes);
        new AccountApi(store).register(routes);
        new WalletApi(store).register(routes);
        new MovieApi(store).register(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on 127.0.0.1:port, or returns the one already running there. */
    public static synchronized BackendServer start(int port) {
        if (running != null && running.port == port) return running;
        if (running != null) running.stop();
        try {
            running = new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend cannot listen on port " + port, e);
        }
        return running;
    }

    /** The port from the system property backend.port, default 18080. */
    public static BackendServer start() {
        return start(Integer.getInteger("backend.port", 18080));
    }

    public synchronized void stop() {
        http.stop(0);
        pool.shutdown();
        synchronized (BackendServer.class) {
            if (running == this) running = null;
        }
    }

    public int getPort() {
        return port;
    }

    /** The last SMS code issued to this phone, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            Store.Sms sms = store.sms.get(mobile);
            return sms == null ? null : sms.code;
        }
    }

    /** Reports a prepared WeChat/Alipay payment of this order as paid; false if there is none. */
    public boolean markPaid(String orderId) {
        synchronized (store) {
            store.expireOrders();
            return store.markPaid(orderId);
        }
    }

    /** The analytics records uploaded so far (each: sessionId, timestamp, eventId, args, value, gps). */
    public List<Map<String, String>> analyticsRecords() {
        synchronized (store) {
            return new java.util.ArrayList<>(store.analytics);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start();
        System.out.println("backend listening on http://127.0.0.1:" + server.port + "/");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Req req = new Req();
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, req);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
            }
            if (path.startsWith("h5/") || path.startsWith("goods/")) {
                String page;
                synchronized (store) {
                    page = Pages.page(store, path, req.params);
                }
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        (page == null ? "<html><body>404</body></html>" : page).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("img/") || path.startsWith("qr/") || path.startsWith("portrait/")) {
                byte[] image;
                synchronized (store) {
                    image = store.portraits.get(path);
                }
                send(ex, 200, image != null ? "image/jpeg" : "image/png", image != null ? image : solidPng(path));
            } else if (path.equals("api/analytics/status") || path.equals("api/analytics/upload")) {
                String reply;
                synchronized (store) {
                    reply = store.analytics(path.endsWith("upload"), req.params);
                }
                send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
            } else {
                Route route = routes.get(path);
                JsonObject reply = new JsonObject();
                if (route == null) {
                    reply = envelope(false, "未知接口" + path, null);
                } else {
                    try {
                        Object entity;
                        synchronized (store) {
                            store.expireOrders();
                            entity = route.handle(req);
                        }
                        reply = envelope(true, "成功", entity);
                    } catch (Fail f) {
                        reply = envelope(false, f.getMessage(), null);
                    }
                }
                send(ex, route == null ? 404 : 200, "application/json; charset=utf-8",
                        GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(envelope(false, "服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    static JsonObject envelope(boolean succeed, String msg, Object entity) {
        JsonObject reply = new JsonObject();
        reply.addProperty("succeed", succeed);
        reply.addProperty("code", succeed ? 1 : 0);
        reply.addProperty("msg", msg);
        if (entity != null) reply.add("entity", GSON.toJsonTree(entity));
        return reply;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void parseMultipart(byte[] body, String type, Req req) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) req.files.put(name.group(1), bytes);
            else req.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    /** A 64x64 PNG of one colour taken from the path, for the picture and QR URLs the app loads. */
    static byte[] solidPng(String path) {
        int rgb = 0x404040 | (path.hashCode() & 0xbfbfbf);
        int w = 64, h = 64;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = {(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length};
        out.write(head, 0, 4);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(name, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        long c = crc.getValue();
        byte[] tail = {(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c};
        out.write(tail, 0, 4);
    }
}
