// Stand-in of the app's server (not the real one): a small working replacement that serves the
// endpoints of Constant on the loopback address, checks the request signature of utils/HttpUtils,
// keeps what the app sends in an in-memory store and answers from it and from seed.json.
//
// Seeded login: user (cellphone) 13800000001, password stub123456 (stored in seed.json as its MD5).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

/** The server: HTTP plumbing, signature and session checks, dispatch to the area classes. */
public class StubServer {

    /** The seeded student's login (seed.json keeps the password as its MD5). */
    public static final String SEED_USER = "13800000001";
    public static final String SEED_PASSWORD = "stub123456";

    /** The appId the app signs with (HttpUtils.APP_ID). */
    static final String APP_ID = "123456";
    static final String APP_PREFIX = "/quavovel/app/";
    /** A stored file's path as the server hands it out (no leading "/": the app puts it after a host ending in "/"). */
    static final String STORED_PREFIX = "quavovel/upload/";
    static final String UPLOAD_PREFIX = "/" + STORED_PREFIX;
    /** Where the server's own files are (its default pictures); held in the folder upload beside seed.json. */
    static final String HELD_PREFIX = "/upload/";

    /** Endpoints answered without a session (login, logout, registration and the lookups they use). */
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "LOGINURL", "LOGOUTURL", "REGISTURL", "SENDSMSCODE", "USERFORGETPASSWORD", "STUDRESUMELIBRARYSETKINDUSERPASS",
            "USERTHREESIDESELECTRELATIONTHREESIDE", "USERFINDUSERBYPHONE", "USERTHREESIDELOGIN",
            "SCHOOLMAINRAGELIST", "SCHOOLMAINRAGELISTALL", "SELECTSCHOOLPRACTICELIST", "CATEGORYFINDSCHOOLLIST",
            "CATEGORYFINDMAJORLIBRARY", "GETVERSIONUPDATE", "APPHOMENOTICESELECTAPPHOMENOTICE",
            "KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGE", "KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGENEW",
            "KINDERGARTENDETAILFINDCITYTRADELIST", "CATEGORYFINDTRADEORMAJOR", "COMPOSEPROVINCECITYAREA",
            "INFORMATIONSELECTINFORMATIONPAGE", "INFORMATIONSELECTREPOSITORYPAGE", "INFORMATIONSELECTINFORMATIONDETAIL",
            "INFOCOMMENTLIST"));

    /** One endpoint: returns the reply envelope. */
    interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    final Map<String, Handler> handlers = new HashMap<>();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        AccountApi.register(this);
        HomeApi.register(this);
        RecruitApi.register(this);
        DeliveryApi.register(this);
        CertApi.register(this);
        AttendanceApi.register(this);
        LeaveQuitApi.register(this);
        ManageApi.register(this);
        DiscoveryApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
    }

    void on(String name, Handler h) {
        handlers.put(name, h);
    }

    /**
     * Starts a server on the loopback address; port 0 takes a free port. The seed file is
     * the system property stubserver.seed, else stubs/server/seed.json below the working directory
     * (or below its parent folders).
     */
    public static StubServer start(int port) {
        try {
            Store store = new Store(Files.createTempDirectory("stubserver-uploads").toFile());
            store.load(findSeed());
            StubServer s = new StubServer(port, store);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start: " + e.getMessage(), e);
        }
    }

    static Path findSeed() throws IOException {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null && !prop.isEmpty()) return Path.of(prop);
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            for (String rel : new String[]{"stubs/server/seed.json", "main/stubs/server/seed.json", "seed.json"}) {
                File f = new File(dir, rel);
                if (f.isFile()) return f.toPath();
            }
        }
        throw new IOException("seed.json not found (set -Dstubserver.seed=<file>)");
    }

    /** Back to the seed data: what requests changed, sessions included, is forgotten. */
    public void reset() {
        try {
            store.reset(findSeed());
        } catch (IOException e) {
            throw new IllegalStateException("seed.json could not be read again: " + e.getMessage(), e);
        }
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer s = start(port);
        System.out.println(s.root());
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith(UPLOAD_PREFIX)) {
                serveUpload(ex, path.substring(UPLOAD_PREFIX.length()));
            } else if (path.startsWith(HELD_PREFIX)) {
                // the app's default pictures: a default-picture host (Constant.staticHost …) + "upload/app-apk/NAME"
                serveUpload(ex, path.substring(HELD_PREFIX.length()));
            } else if (path.startsWith(APP_PREFIX)) {
                String body = answer(ex, path.substring(APP_PREFIX.length()));
                send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/quavovel/h5/")) {
                send(ex, 200, "text/html; charset=utf-8", H5.page(store, path.substring(13), query(ex.getRequestURI().getRawQuery(), false))
                        .getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            String body = Res.err("500", "服务器错误: " + e).toString();
            send(ex, 500, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private String answer(HttpExchange ex, String name) throws Exception {
        Handler h = handlers.get(name);
        if (h == null) return Res.json(Res.err("404", "没有这个接口: " + name));
        Req r = parse(ex, name);
        if (!SignCheck.ok(r)) return Res.json(Res.err("403", "签名错误"));
        synchronized (store) {
            String uid = store.tokens.get(r.header("token"));
            if (uid != null) r.user = store.get("students", uid);
            if (r.user == null && !PUBLIC.contains(name)) {
                return Res.json(Res.err("401", "登录已过期,请重新登录"));
            }
            return Res.json(h.handle(r));
        }
    }

    private Req parse(HttpExchange ex, String name) throws IOException {
        Req r = new Req(name, ex.getRequestMethod());
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        r.rawQuery = ex.getRequestURI().getRawQuery();
        r.p.putAll(query(r.rawQuery, false));
        byte[] body = readAll(ex.getRequestBody());
        String type = r.header("content-type").toLowerCase();
        if (body.length > 0) {
            if (type.startsWith("application/json")) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    r.json = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> en : r.json.entrySet()) {
                        JsonElement v = en.getValue();
                        if (!v.isJsonNull()) r.p.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else if (type.startsWith("multipart/")) {
                Multipart.parse(body, type, r, store.uploadDir);
            } else {
                r.form = query(new String(body, StandardCharsets.UTF_8), true);
                r.p.putAll(r.form);
            }
        }
        return r;
    }

    /** Decodes k=v&… pairs; '+' is a space only in form bodies (OkHttp keeps it literal in URLs). */
    static Map<String, String> query(String q, boolean form) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(decode(k, form), decode(v, form));
        }
        return m;
    }

    static String decode(String s, boolean plusIsSpace) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (c == '+' && plusIsSpace) {
                out.write(' ');
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                if (Character.isHighSurrogate(c) && i + 1 < s.length()) {
                    b = s.substring(i, i + 2).getBytes(StandardCharsets.UTF_8);
                    i++;
                }
                out.write(b, 0, b.length);
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private void serveUpload(HttpExchange ex, String rel) throws IOException {
        if (rel.equals("app-apk/IOS-student.png") || rel.equals("app-apk/Android-student.png")) {
            // the two download pictures of "invite friends": a small square, grey for iOS, green for Android
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = rel.contains("IOS") ? 0x607D8B : 0x4CAF50;
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
            return;
        }
        String name = decode(rel, false);
        File f = new File(store.uploadDir, name);
        if (!f.isFile()) {
            // not uploaded: one of the files the server holds from the start (seed pictures, default pictures)
            f = new File(findSeed().resolveSibling("upload").toFile(), name);
        }
        if (name.contains("\\") || name.startsWith(".") || name.contains("..") || !f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(f.toPath());
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    // ---------------------------------------------------------------- request

    /** One request: its parameters from the query, form, multipart text parts or JSON body. */
    static final class Req {
        final String name;
        final String method;
        final Map<String, String> headers = new HashMap<>();
        final Map<String, String> p = new LinkedHashMap<>();
        Map<String, String> form = Collections.emptyMap();
        final Map<String, String> parts = new LinkedHashMap<>();
        final List<String> files = new ArrayList<>();
        String rawQuery;
        JsonObject json;
        JsonObject user;

        Req(String name, String method) {
            this.name = name;
            this.method = method;
        }

        String header(String k) {
            String v = headers.get(k.toLowerCase());
            return v == null ? "" : v;
        }

        /** A parameter, "" when absent or the literal "null". */
        String s(String k) {
            String v = p.get(k);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        String s(String k, String def) {
            String v = s(k);
            return v.isEmpty() ? def : v;
        }

        int i(String k, int def) {
            try {
                String v = s(k);
                return v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        /** The signed-in student's id (as a string), or the given parameter when signed out. */
        String uid() {
            return user != null ? J.s(user, "id") : "";
        }

        /** The JSON body, or the parameters as a JSON object. */
        JsonObject body() {
            if (json != null) return json.deepCopy();
            JsonObject o = new JsonObject();
            p.forEach(o::addProperty);
            return o;
        }
    }

    // ---------------------------------------------------------------- replies

    /** Reply envelopes {"rescode","resMessage","data"}. */
    static final class Res {
        static JsonObject ok(Object data) {
            return ok(data, "操作成功");
        }

        static JsonObject ok(Object data, String msg) {
            JsonObject o = new JsonObject();
            o.addProperty("rescode", "200");
            o.addProperty("resMessage", msg);
            o.add("data", J.el(data));
            return o;
        }

        static JsonObject err(String code, String msg) {
            JsonObject o = new JsonObject();
            o.addProperty("rescode", code);
            o.addProperty("resMessage", msg);
            o.add("data", com.google.gson.JsonNull.INSTANCE);
            return o;
        }

        /** A page: {"total":N,"list":[…]} of the items for pageStart (from 1) and pageSize. */
        static JsonObject page(List<JsonObject> all, Req r) {
            int size = Math.max(1, r.i("pageSize", 10));
            int start = Math.max(1, r.i("pageStart", 1));
            JsonArray list = new JsonArray();
            long from = (long) (start - 1) * size;
            for (long i = from; i < all.size() && i < from + size; i++) list.add(all.get((int) i));
            JsonObject o = new JsonObject();
            o.addProperty("total", all.size());
            o.add("list", list);
            return o;
        }

        static String json(JsonObject o) {
            return J.GSON.toJson(o);
        }
    }

    /** Signs texts the way ToolsUtils.encrypt does: MD5, 32 lower-case hex digits. */
    static String md5(String text) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new java.math.BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
