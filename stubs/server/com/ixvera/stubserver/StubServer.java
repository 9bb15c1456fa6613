/*
 * The replacement backend of the app, for the tests and for the start command (main). The real
 * server is not available; this one serves the endpoints the app calls, under the paths the app
 * builds ("/wozai-app/api/v1/<module/path>" and the legacy "/api/v1/<id>"), on 127.0.0.1 only,
 * and answers {code, msg, data} (code 1 = success) computed from the State it keeps in memory.
 * Point the app at it with the system property iamin.server=http://127.0.0.1:<port>.
 */
package com.ixvera.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** Prefix of the app's "module/path" endpoints (BuildConfig.PATH). */
    public static final String PATH = "/wozai-app/api/v1/";
    /** The header carrying the sign-in token (BuildConfig.TOKEN_KEY, set by CommonConfig). */
    public static final String TOKEN_HEADER = "TOKEN";
    public static final int CODE_OK = 1;
    public static final int CODE_FAIL = 0;
    /** Token missing, unknown or expired: the app signs the user out. */
    public static final int CODE_SIGN_IN = -201;
    /** The account has signed in on another device since this token was issued. */
    public static final int CODE_ELSEWHERE = -202;

    /** Does the work of one endpoint; returns the data of the answer or throws ApiException. */
    public interface Handler {
        Object handle(Req req) throws IOException;
    }

    /** An answer with a code other than 1. */
    public static class ApiException extends RuntimeException {
        public final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its parameters (query, form or multipart), uploaded files and signed-in account. */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, State.Upload> files = new HashMap<>();
        public State.Account user;
        /** "http://host:port" as the client addressed this server. */
        public String baseUrl;

        /** The parameter, "" when absent. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        public String required(String name) {
            String value = param(name);
            if (value.isEmpty()) {
                throw new ApiException(CODE_FAIL, "缺少参数" + name);
            }
            return value;
        }
    }

    private static class Route {
        final boolean signIn;
        final Handler handler;

        Route(boolean signIn, Handler handler) {
            this.signIn = signIn;
            this.handler = handler;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final State state = new State();
    private final HttpServer server;

    /** Serves on 127.0.0.1:port (0 = any free port) until stop(). */
    public StubServer(int port) throws IOException {
        AccountRoutes.register(this);
        PublishRoutes.register(this);
        SettingsRoutes.register(this);
        WalletRoutes.register(this);
        MomentRoutes.register(this);
        FriendRoutes.register(this);
        HomeRoutes.register(this); // after MomentRoutes, FriendRoutes: adds to some of their paths
        LegacyLoginRoutes.register(this); // after WalletRoutes: shares two of its paths
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on a free port (for tests). */
    public static StubServer start() throws IOException {
        return new StubServer(0);
    }

    /** Start command: port from the first argument or -Dserver.port, else 9093. */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "9093"));
        StubServer stub = new StubServer(port);
        System.out.println("[stub-server] serving at " + stub.url() + " (app setting: -Diamin.server=" + stub.url() + ")");
    }

    /**
     * Registers an endpoint: a "module/path" key (served under PATH) or a legacy "/api/v1/<id>"
     * path. signIn: answer -201/-202 unless the request carries a valid token.
     */
    public void route(String path, boolean signIn, Handler handler) {
        routes.put(path, new Route(signIn, handler));
    }

    /** The handler registered for this path so far, or null (for a route that passes some cases on). */
    public Handler handler(String path) {
        Route route = routes.get(path);
        return route == null ? null : route.handler;
    }

    public State state() {
        return state;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The SMS code last "sent" to this number (the gateway is outside: the code is logged instead). */
    public String lastSmsCode(String mobile) {
        synchronized (state) {
            State.SmsCode sms = state.smsCodes.get(mobile);
            return sms == null ? null : sms.code;
        }
    }

    /** Lets a session run out, as if its time had passed. */
    public void expireSession(String token) {
        synchronized (state) {
            State.Session session = state.session(token);
            if (session != null) {
                session.expiresAt = System.currentTimeMillis() - 1;
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("GET") && path.startsWith("/files/")) {
                serveFile(exchange, path);
                return;
            }
            Route route = routes.get(path.startsWith(PATH) ? path.substring(PATH.length()) : path);
            if (route == null) {
                send(exchange, 404, answer(404, "接口不存在: " + path, null));
                return;
            }
            Req req = readRequest(exchange);
            String json;
            synchronized (state) {
                json = handle(route, req, exchange.getRequestHeaders().getFirst(TOKEN_HEADER));
            }
            send(exchange, 200, json);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, answer(500, String.valueOf(e), null));
        } finally {
            exchange.close();
        }
    }

    private String handle(Route route, Req req, String token) throws IOException {
        try {
            State.Session session = state.session(token);
            if (session != null && session.expiresAt > System.currentTimeMillis() && !session.replaced) {
                req.user = state.account(session.userId);
            }
            if (route.signIn && req.user == null) {
                if (session != null && session.replaced) {
                    throw new ApiException(CODE_ELSEWHERE, "您的账号已在其它设备登录");
                }
                throw new ApiException(CODE_SIGN_IN, "登录已过期，请重新登录");
            }
            return answer(CODE_OK, "操作成功", route.handler.handle(req));
        } catch (ApiException e) {
            return answer(e.code, e.getMessage(), null);
        }
    }

    private String answer(int code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return gson.toJson(answer);
    }

    private void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.split("/");
        State.Upload upload;
        synchronized (state) {
            upload = parts.length > 2 ? state.files.get(parts[2]) : null;
        }
        if (upload == null) {
            send(exchange, 404, answer(404, "文件不存在", null));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", upload.contentType);
        exchange.sendResponseHeaders(200, upload.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(upload.bytes);
        }
    }

    private Req readRequest(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.baseUrl = "http://" + exchange.getRequestHeaders().getFirst("Host");
        parseForm(exchange.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void parseForm(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?i)content-type:\\s*(\\S+)");

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            start += 2;
            int headersEnd = indexOf(body, headerEnd, start);
            int next = indexOf(body, delimiter, headersEnd + 4);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            Matcher name = NAME.matcher(headers);
            Matcher filename = FILENAME.matcher(headers);
            if (name.find()) {
                if (filename.find()) {
                    Matcher type = PART_TYPE.matcher(headers);
                    State.Upload upload = new State.Upload();
                    upload.name = filename.group(1);
                    upload.contentType = type.find() ? type.group(1) : "application/octet-stream";
                    upload.bytes = content;
                    req.files.put(name.group(1), upload);
                } else {
                    req.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
