/*
 * Stand-in for the app's REST backend, which can't be had: a small working replacement that keeps
 * its state in memory and serves only the calls the app makes, with the request keys and reply
 * fields that the app's callers build and read. Tests and the start command run it in-process on
 * this machine; the app's Constant.API_DOMAIN setting points at it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.function.Supplier;

public final class Backend {
    /** The port of Constant.API_DOMAIN in the app. */
    public static final int PORT = 18089;

    /** One call: its form or JSON fields, and the files of a multipart body by part name. */
    public static final class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }
    }

    public interface Route {
        Object handle(Request request);
    }

    private static Backend running;

    public final Settings settings = new Settings();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final HttpServer server;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        Auth.register(this);
        Container.register(this);
        Vehicles.register(this);
        Accidents.register(this);
        Nearby.register(this);
        AutoXpress.register(this);
        Motorcheck.register(this);
        Export.register(this);
        Recovery.register(this);
        server.start();
    }

    /** Starts the backend once per process, or hands back the one that runs, with its state cleared. */
    public static synchronized Backend start() {
        if (running == null) {
            try {
                running = new Backend(PORT);
            } catch (IOException e) {
                throw new IllegalStateException("backend could not listen on port " + PORT, e);
            }
        }
        running.settings.reset();
        State.clear();
        Auth.clear();
        Container.clear();
        Vehicles.clear();
        Accidents.clear();
        Nearby.clear();
        AutoXpress.clear();
        Motorcheck.clear();
        Export.clear();
        Recovery.clear();
        return running;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A route that answers only the calls it allows; the others get the area's own refusal. */
    static Route guard(Predicate<Request> allowed, Supplier<Object> refusal, Route route) {
        return request -> allowed.test(request) ? route.handle(request) : refusal.get();
    }

    /** A route that answers only the calls whose field carries the area's key. */
    static Route withKey(String field, String key, Supplier<Object> refusal, Route route) {
        return guard(request -> key.equals(request.get(field)), refusal, route);
    }

    /** A reply of a status (in the area's own form), then its code and its message where they are given. */
    static Map<String, Object> reply(Object status, Integer code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        if (code != null) reply.put("code", code);
        if (message != null) reply.put("message", message);
        return reply;
    }

    static Map<String, Object> reply(Object status, String message) {
        return reply(status, null, message);
    }

    /** The row of a table whose column holds the code, or null. */
    static String[] row(String[][] table, String code, int column) {
        for (String[] row : table) {
            if (row[column].equals(code)) return row;
        }
        return null;
    }

    static String[] row(String[][] table, String code) {
        return row(table, code, 0);
    }

    /** Each row of a table as an item whose fields take the row's columns in order, one key a column. */
    static List<Map<String, Object>> items(String[][] table, String... keys) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (String[] row : table) {
            Map<String, Object> item = new LinkedHashMap<>();
            for (int i = 0; i < keys.length; i++) item.put(keys[i], row[i]);
            items.add(item);
        }
        return items;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Route route = routes.get(path);
        int code = 200;
        String reply;
        if (route == null) {
            code = 404;
            reply = "{\"status\":\"invalid\",\"message\":\"no such call: " + path + "\"}";
        } else {
            Request request = new Request(path);
            readQuery(exchange.getRequestURI().getRawQuery(), request);
            readBody(exchange, request);
            Object result;
            synchronized (State.class) {
                result = route.handle(request);
            }
            reply = result instanceof String ? (String) result : new Gson().toJson(result);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void readQuery(String query, Request request) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            request.params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void readBody(HttpExchange exchange, Request request) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/json")) {
            JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String key : json.keySet()) {
                request.params.put(key, json.get(key).isJsonPrimitive() ? json.get(key).getAsString() : json.get(key).toString());
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            readQuery(new String(body, StandardCharsets.UTF_8), request);
        } else if (type.startsWith("multipart/")) {
            Multipart.read(type, body, request);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
