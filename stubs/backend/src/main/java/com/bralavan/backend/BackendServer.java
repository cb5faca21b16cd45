// Stand-in for the shop server that the app reaches through net/ApiService.kt: an HTTP server on
// loopback holding the shop in memory (ShopState). Each endpoint class registers its routes here.
package com.bralavan.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One endpoint: gets the request, returns the object sent back as JSON. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Thrown by handlers for bad input; answered with the error shape the app's subscribers read. */
    public static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    /** A parsed request: path arguments, JSON body, query and form fields, headers. */
    public static final class Req {
        public final ShopState state;
        public final String method, path;
        public final Headers headers;
        public final JsonObject body;
        public final Map<String, String> params;
        /** The raw query string (null if none): for parameters given more than once. */
        public final String query;
        public final List<String> args = new ArrayList<>();
        /** The parts of a multipart/form-data body, each part's content as bytes. */
        public final Map<String, byte[]> files = new HashMap<>();

        Req(ShopState state, HttpExchange ex, Matcher m) throws IOException {
            this.state = state;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            headers = ex.getRequestHeaders();
            params = new HashMap<>();
            query = ex.getRequestURI().getRawQuery();
            parseForm(query, params);
            byte[] raw = readAll(ex.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            String type = String.valueOf(headers.getFirst("Content-Type"));
            JsonElement json = text.startsWith("{") ? JsonParser.parseString(text) : null;
            body = json != null ? json.getAsJsonObject() : new JsonObject();
            if (json == null && type.contains("form-urlencoded")) parseForm(text, params);
            if (type.contains("multipart/form-data")) parseMultipart(new String(raw, StandardCharsets.ISO_8859_1), type, params, files);
            for (int i = 1; i <= m.groupCount(); i++) args.add(m.group(i));
        }

        /** A field from the JSON body, else from the query or form. */
        public String str(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return params.get(key);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public <T> T as(Class<T> type) {
            return GSON.fromJson(body, type);
        }

        /** The member signed in by the token header (or vUserBaseInfo on tagged requests); 401 if none. */
        public ShopState.Member member() {
            ShopState.Member m = state.byToken(headers.getFirst("token"));
            if (m == null) m = state.byToken(headers.getFirst("vUserBaseInfo"));
            if (m == null) throw fail("401", "请先登录");
            return m;
        }
    }

    private final HttpServer http;
    private final ShopState state;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port, ShopState state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        AccountApi.register(this);
        CartApi.register(this);
        MineApi.register(this);
        HomeApi.register(this);
        AddressApi.register(this);
        QualifyApi.register(this);
        BrowseApi.register(this);
        OrderApi.register(this);
        SearchApi.register(this);
        MemberApi.register(this);
        StoreManageApi.register(this);
        StoreOpsApi.register(this);
        StoreApi.register(this);
        DataFlowApi.register(this);
        ImApi.register(this);
        ProfileApi.register(this);
        WalletApi.register(this);
    }

    /** Starts a server with the seed data on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port, ShopState.seed());
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public ShopState state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a route; {name} in the path matches one segment, handed on in Req.args. */
    public BackendServer on(String method, String path, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), h));
        return this;
    }

    /** The success shape of BaseResponseBeanV1: code "200", success true, the result in body. */
    public static Map<String, Object> ok(Object body) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "200");
        m.put("msg", "success");
        m.put("success", true);
        m.put("body", body);
        return m;
    }

    /** The success shape of BaseUpdateDataBean / BaseExtDataBean: Success true, the result in Data. */
    public static Map<String, Object> data(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Success", true);
        m.put("Message", "");
        m.put("Data", data);
        return m;
    }

    /** The success shape of BaseResponseBean: code "200", the result in datas. */
    public static Map<String, Object> datas(Object d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "200");
        m.put("datas", d);
        return m;
    }

    /** The datas of a BaseDataBean answer that only reports success. */
    public static Map<String, Object> success() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("success", "1");
        return d;
    }

    /** A number parameter; a missing or malformed one counts as 0. */
    public static int num(String s) {
        try {
            return Integer.parseInt(String.valueOf(s).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The catalogue's entries under key (seed.json), as objects. */
    public static List<JsonObject> list(Req r, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (r.state.catalogue.has(key)) for (JsonElement e : r.state.catalogue.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** Page page (1-based) of size entries. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1 || size < 1) throw fail("400", "分页参数错误");
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A catalogue field as text; "" when absent or null. */
    public static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static ApiError fail(String code, String msg) {
        return new ApiError(code, msg);
    }

    /** The error shape, read both by BaseResponseBeanV1 (code, msg, success) and the Data beans. */
    static Map<String, Object> error(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("success", false);
        m.put("Success", false);
        m.put("Message", msg);
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        if (OssApi.HOST.equals(ex.getRequestHeaders().getFirst("Host"))) {
            OssApi.serve(state, ex);
            return;
        }
        int status = 200;
        Object out;
        try {
            String path = ex.getRequestURI().getPath();
            Route found = null;
            Matcher m = null;
            for (Route rt : routes) {
                m = rt.path.matcher(path);
                if (rt.method.equals(ex.getRequestMethod()) && m.matches()) {
                    found = rt;
                    break;
                }
            }
            if (found == null) {
                status = 404;
                out = error("404", "not served by the stand-in: " + ex.getRequestMethod() + " " + path);
                System.out.println("[backend] " + ((Map<?, ?>) out).get("msg"));
            } else {
                Req r = new Req(state, ex, m);
                synchronized (state) {
                    out = found.handler.handle(r);
                }
            }
        } catch (ApiError e) {
            out = error(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = error("500", String.valueOf(e));
        }
        // A handler's URI sends the browser on there (a page that redirects when it is done).
        if (out instanceof java.net.URI) {
            ex.getResponseHeaders().set("Location", out.toString());
            ex.sendResponseHeaders(302, -1);
            ex.close();
            return;
        }
        // A handler's null: the file that the address names is not held.
        if (out == null) {
            status = 404;
            out = error("404", "not found: " + ex.getRequestURI().getPath());
        }
        // A handler's byte[] is sent as it is, as a PDF (Pdf's) or else a PNG image (the QR codes); anything else as JSON.
        byte[] bytes = out instanceof byte[] ? (byte[]) out : GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        String type = !(out instanceof byte[]) ? "application/json; charset=utf-8"
                : new String(bytes, 0, Math.min(5, bytes.length), StandardCharsets.ISO_8859_1).equals("%PDF-") ? "application/pdf" : "image/png";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            into.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** The fields of a multipart/form-data body (read byte for byte as ISO-8859-1), each part's content as text and as bytes. */
    private static void parseMultipart(String body, String type, Map<String, String> into, Map<String, byte[]> files) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) continue;
            byte[] content = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0)).getBytes(StandardCharsets.ISO_8859_1);
            into.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            files.put(name.group(1), content);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** java -jar backend.jar [port]: serves until killed. */
    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server stand-in listening on " + s.url());
    }
}
