/*
 * Stand-in for the app's backend server, which cannot be had here.
 * It serves, from the data in /backend-data.json (loaded fresh per instance, state kept in memory):
 * POST /login, POST /tasks, POST /notifications, GET /settings,
 * POST /task/click, POST /task/install, POST /task/failure, and the RSS feed
 * GET /rss/top/technology.xml (reachable as https://www.sciencedaily.com/... via routeFeedHost).
 * Every reply is computed from the current data state and the request.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubBackend {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String FEED_HOST = "www.sciencedaily.com";
    private static final String FEED_PORT_PROPERTY = "stubbackend.feedPort";

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Map<String, String>> lastHeaders = new HashMap<>();
    private final Map<String, Map<String, String>> lastForms = new HashMap<>();

    private StubBackend(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static StubBackend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubBackend backend = new StubBackend(server, loadData());
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    private static JsonObject loadData() throws IOException {
        try (InputStream in = StubBackend.class.getResourceAsStream("/backend-data.json")) {
            if (in == null) throw new IOException("backend-data.json not found on the classpath");
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    public String baseUrl() { return "http://localhost:" + port() + "/"; }

    public synchronized Map<String, String> lastHeaders(String path) {
        return new LinkedHashMap<>(lastHeaders.getOrDefault(path, Collections.emptyMap()));
    }

    public synchronized Map<String, String> lastForm(String path) {
        return new LinkedHashMap<>(lastForms.getOrDefault(path, Collections.emptyMap()));
    }

    // ---- request handling ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            lastHeaders.put(path, headers);
            String text = new String(body, StandardCharsets.UTF_8);
            Map<String, String> form = headers.getOrDefault("content-type", "").contains("json")
                    ? jsonFields(text) : parseForm(text);
            lastForms.put(path, form);

            if (method.equals("GET") && path.equals("/rss/top/technology.xml")) {
                send(ex, 200, "application/rss+xml; charset=utf-8", feedXml());
                return;
            }
            JsonObject reply = null;
            if (method.equals("POST")) {
                switch (path) {
                    case "/login": reply = login(form); break;
                    case "/tasks": reply = tasks(form); break;
                    case "/notifications": reply = notifications(form); break;
                    case "/task/click": case "/task/install": case "/task/failure": reply = submit(path, form); break;
                    default: break;
                }
            } else if (method.equals("GET") && path.equals("/settings")) {
                reply = settings();
            }
            if (reply == null) {
                JsonObject err = new JsonObject();
                err.addProperty("error", "not found");
                send(ex, 404, "application/json; charset=utf-8", GSON.toJson(err));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply));
            }
        } catch (RuntimeException e) {
            JsonObject err = new JsonObject();
            err.addProperty("error", String.valueOf(e));
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(err));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static Map<String, String> jsonFields(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        JsonObject obj = text.isBlank() ? null : GSON.fromJson(text, JsonObject.class);
        if (obj != null) {
            for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                if (e.getValue().isJsonPrimitive()) fields.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return fields;
    }

    // ---- endpoints ----

    private JsonObject login(Map<String, String> form) {
        JsonObject user = findUser(form.get("mobile"));
        JsonObject reply = new JsonObject();
        if (user == null || !str(user, "password").equals(form.get("password"))) {
            reply.addProperty("success", "false");
            reply.addProperty("msg", "Invalid mobile number or password");
            return reply;
        }
        user.addProperty("imei", form.getOrDefault("imei", ""));
        reply.addProperty("success", "true");
        reply.addProperty("msg", "Welcome " + str(user, "name"));
        reply.addProperty("uid", str(user, "uid"));
        if (user.has("refcode")) reply.addProperty("refcode", str(user, "refcode"));
        return reply;
    }

    private JsonObject tasks(Map<String, String> fields) {
        JsonObject user = findUser(fields.get("userKey"));
        JsonArray list = new JsonArray();
        String appSize = "0";
        if (user != null) {
            for (JsonObject t : tasksOf(user)) {
                JsonObject o = new JsonObject();
                for (String k : new String[] {"taskName", "isDone", "timer", "isPerform"}) o.addProperty(k, str(t, k));
                o.addProperty("seconds", t.get("seconds").getAsInt());
                for (String k : new String[] {"url", "taskOn", "adsTask"}) o.addProperty(k, str(t, k));
                o.addProperty("levelNo", t.get("levelNo").getAsInt());
                o.addProperty("taskString", str(t, "taskString"));
                list.add(o);
                if (str(t, "isPerform").equals("1") && str(t, "taskOn").equals("Install")) {
                    appSize = t.has("appSize") ? str(t, "appSize") : "0";
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("taskList", list);
        reply.addProperty("appSize", appSize);
        return reply;
    }

    private JsonObject notifications(Map<String, String> form) {
        JsonObject user = findUser(form.get("userkey"));
        JsonObject reply = new JsonObject();
        if (user == null) {
            reply.addProperty("ex", "01");
            return reply;
        }
        JsonArray list = new JsonArray();
        if (user.has("notifications")) {
            for (JsonElement n : user.getAsJsonArray("notifications")) {
                JsonObject o = new JsonObject();
                o.addProperty("title", str(n.getAsJsonObject(), "title"));
                o.addProperty("message", str(n.getAsJsonObject(), "message"));
                list.add(o);
            }
        }
        reply.add("notificationlists", list);
        return reply;
    }

    private JsonObject settings() {
        JsonObject s = data.getAsJsonObject("settings");
        JsonObject reply = new JsonObject();
        reply.addProperty("banner", str(s, "banner"));
        reply.addProperty("interstial", str(s, "interstial"));
        return reply;
    }

    private JsonObject submit(String path, Map<String, String> form) {
        JsonObject user = findUser(form.get("userkey"));
        JsonObject reply = new JsonObject();
        if (user == null) {
            reply.addProperty("ex", "01");
            return reply;
        }
        JsonObject task = null;
        String levelNo = form.getOrDefault("levelno", "").trim();
        for (JsonObject t : tasksOf(user)) {
            if (t.get("levelNo").getAsString().equals(levelNo)) task = t;
        }
        if (task == null) {
            reply.addProperty("success", "false");
            reply.addProperty("msg", "No such task");
            return reply;
        }
        boolean ok = !path.equals("/task/failure");
        task.addProperty("isDone", ok ? "true" : "reject");
        advance(user, task.get("levelNo").getAsInt());
        reply.addProperty("success", ok ? "true" : "false");
        String name = str(task, "taskName");
        reply.addProperty("msg", ok ? (path.equals("/task/install") ? "cake;" : "") + "Task " + name + " completed"
                : "Task " + name + " rejected");
        return reply;
    }

    /** Exactly one pending task stays performable: the next pending after level, else the first pending. */
    private void advance(JsonObject user, int level) {
        JsonObject next = null;
        JsonObject first = null;
        for (JsonObject t : tasksOf(user)) {
            t.addProperty("isPerform", "0");
            if (!str(t, "isDone").equals("false")) continue;
            int l = t.get("levelNo").getAsInt();
            if (first == null || l < first.get("levelNo").getAsInt()) first = t;
            if (l > level && (next == null || l < next.get("levelNo").getAsInt())) next = t;
        }
        JsonObject chosen = next != null ? next : first;
        if (chosen != null) chosen.addProperty("isPerform", "1");
    }

    /**
     * Channel and items come from backend-data.json rather than from the live feed, so they change
     * only when that data does.
     */
    private String feedXml() {
        JsonObject feed = data.getAsJsonObject("feed");
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\">\n<channel>\n");
        for (String k : new String[] {"title", "link", "description"}) element(sb, "  ", k, str(feed, k));
        for (JsonElement e : feed.getAsJsonArray("items")) {
            sb.append("  <item>\n");
            for (String k : new String[] {"title", "link", "description", "pubDate"}) {
                if (e.getAsJsonObject().has(k)) element(sb, "    ", k, str(e.getAsJsonObject(), k));
            }
            sb.append("  </item>\n");
        }
        return sb.append("</channel>\n</rss>\n").toString();
    }

    private static void element(StringBuilder sb, String indent, String name, String text) {
        String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
        sb.append(indent).append('<').append(name).append('>').append(escaped)
                .append("</").append(name).append(">\n");
    }

    // ---- data helpers ----

    private JsonObject findUser(String mobile) {
        if (mobile == null) return null;
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "mobile").equals(mobile.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<JsonObject> tasksOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        if (user.has("tasks")) for (JsonElement e : user.getAsJsonArray("tasks")) list.add(e.getAsJsonObject());
        list.sort((a, b) -> Integer.compare(a.get("levelNo").getAsInt(), b.get("levelNo").getAsInt()));
        return list;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- routing the feed host to this server ----

    /**
     * Makes https://www.sciencedaily.com/... open http://localhost:port/... in this JVM. The factory can be
     * set only once per JVM; later calls (possibly from another class loader) just update the port property.
     */
    public static void routeFeedHost(int port) {
        System.setProperty(FEED_PORT_PROPERTY, String.valueOf(port));
        try {
            // A URL made before the factory is set keeps the JDK's own https handler; new URL(context, spec)
            // with the same protocol reuses it, so no access to the non-exported sun.net.* classes is needed.
            final URL jdkHttps = new URL("https://" + FEED_HOST + "/");
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    if (FEED_HOST.equalsIgnoreCase(u.getHost())) {
                        int p = Integer.parseInt(System.getProperty(FEED_PORT_PROPERTY));
                        return new URL("http", "localhost", p, u.getFile()).openConnection();
                    }
                    return new URL(jdkHttps, u.toString()).openConnection();
                }
            });
        } catch (Error alreadySet) {
            // factory already installed (by an earlier call); it reads the port property on each open
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(backend.baseUrl());
    }
}
