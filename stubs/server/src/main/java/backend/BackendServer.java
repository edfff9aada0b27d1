// Stand-in for the app's own backend (the /wuquan/... API that com.chen.apilibrary.http calls):
// a small HTTP server on 127.0.0.1 with an in-memory store. Not part of the app.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Router and envelope. Every answer is HTTP 200 with {code, msg, data|rows|url|groupId|resetToken}
 * (code as a string), as HttpClient.request expects. Routes are "METHOD /path"; a path ending in
 * "/" matches any tail (Call.tail). Paths are compared with repeated slashes collapsed, so
 * "/wuquan//teamApi/..." reaches "/wuquan/teamApi/...".
 */
public class BackendServer {

    /** One endpoint: returns the envelope (a Map), or byte[] for a raw file. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /**
     * Hook for the IM stand-in: called at register and at every login with the user's IM id,
     * nick name and avatar; creates the IM account when it is new and returns the UserSig the app
     * passes to the IM login. Unset, a random sig is handed out.
     */
    public interface ImAccounts {
        String account(String accid, String nickName, String avatar);
    }

    /**
     * Hook for the IM stand-in: the server sends a custom message (data: its JSON) from one IM
     * account to another, as the IM server's REST API does. Unset, nothing is sent.
     */
    public interface ImMessages {
        void sendCustom(String fromAccid, String toAccid, String data);

        /** The same into a group (its IM group ID). Unset, nothing is sent. */
        default void sendGroupCustom(String fromAccid, String groupID, String data) {
        }
    }

    /**
     * Hook for the IM stand-in: a friend request becomes the IM friend application from one
     * account to another; a created group becomes an IM group owned by the creator (its IM group
     * ID returned, the display ID in the group's custom info); a paid level is written into the
     * group's custom info (higher_status, expire_date). Unset, nothing reaches the IM.
     */
    public interface ImRelations {
        void applyFriend(String fromAccid, String toAccid, String wording, String remark);

        String createGroup(String ownerAccid, String name, String faceUrl, String appid);

        void setGroupCustom(String tid, Map<String, String> custom);
    }

    /** A business rule refused the call: answered as {code, msg}. */
    public static class Fail extends RuntimeException {
        public final String code;

        public Fail(String msg) {
            this("500", msg);
        }

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The parsed request. */
    public static class Call {
        public String method;
        public String path;
        public String tail;
        public String ip;
        public Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public Map<String, byte[]> parts = new HashMap<>();
        public String token;
        public Store.User user;

        /** A body or query value as text ("1" for 1), or null. */
        public String str(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(key);
        }

        /** Like str, but a missing or blank value refuses the call. */
        public String need(String key) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail("缺少参数 " + key);
            }
            return v.trim();
        }
    }

    static final Gson GSON = new Gson();

    public final Store store = new Store();
    public final WalletStore wallets = new WalletStore();
    public final TradeApi.Trades trades = new TradeApi.Trades();
    public ImAccounts im;
    public ImMessages imMessages;
    public ImRelations imRelations;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();
    private HttpServer server;

    public BackendServer() {
        AccountApi.install(this);
        WalletApi.install(this);
        OfficialApi.install(this);
        TeamApi.install(this);
        TradeApi.install(this);
        RedApi.install(this);
    }

    public void route(String method, String path, boolean login, Handler handler) {
        routes.put(method + " " + path, handler);
        needsLogin.put(method + " " + path, login);
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        server.start();
        store.lines.add(line("10001", "本地接口", baseUrl()));
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, no trailing slash, as the app's server setting wants it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    static Map<String, Object> line(String id, String name, String url) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("url", url);
        return m;
    }

    public static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "200");
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        Object reply;
        int status = 200;
        try {
            Call call = parse(ex);
            String key = call.method + " " + call.path;
            if (!routes.containsKey(key) && call.path.lastIndexOf('/') > 0) {
                int cut = call.path.lastIndexOf('/');
                key = call.method + " " + call.path.substring(0, cut + 1);
                call.tail = URLDecoder.decode(call.path.substring(cut + 1), StandardCharsets.UTF_8);
            }
            Handler handler = routes.get(key);
            if (handler == null) {
                status = 404;
                reply = error("404", "接口不存在");
            } else {
                synchronized (store) {
                    if (needsLogin.get(key)) {
                        call.user = store.userByToken(call.token);
                        if (call.user == null) {
                            throw new Fail("401", "登录已过期，请重新登录");
                        }
                    }
                    reply = handler.handle(call);
                }
            }
        } catch (Fail f) {
            reply = error(f.code, f.getMessage());
        } catch (Exception e) {
            status = 500;
            reply = error("500", String.valueOf(e));
        }
        byte[] out;
        if (reply instanceof byte[]) {
            out = (byte[]) reply;
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        } else {
            out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, Object> error(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private static Call parse(HttpExchange ex) throws IOException {
        Call call = new Call();
        call.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        call.path = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        call.ip = ex.getRemoteAddress().getAddress().getHostAddress();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    call.query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            call.parts = multipart(raw, type.substring(type.indexOf("boundary=") + 9));
        } else if (raw.length > 0) {
            JsonElement json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                call.body = json.getAsJsonObject();
            }
        }
        call.token = ex.getRequestHeaders().getFirst("Authorization");
        if ((call.token == null || call.token.isEmpty()) && call.parts.containsKey("token")) {
            call.token = new String(call.parts.get("token"), StandardCharsets.UTF_8).trim();
        }
        return call;
    }

    /** Splits a multipart body into name -> bytes. */
    private static Map<String, byte[]> multipart(byte[] raw, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(key, value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    /** Starts the server on its own: optional port argument (default a free one); prints the port. */
    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening on " + server.baseUrl() + " (port " + server.port() + ")");
        System.out.println("server lines: " + server.baseUrl() + AccountApi.LINES_PATH);
        Thread.currentThread().join();
    }
}
