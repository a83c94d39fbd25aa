/*
 * Answers the app's HTTP API from process memory. serve drops the /api-prod prefix and folds the
 * four service prefixes into one "service/path" key. It then moves trailing segments off the key
 * into args until a registered handler matches, and runs that handler while holding the lock on
 * the shared State. The result goes out in an envelope that repeats the message under both
 * "message" and "msg"; file and media answers go out raw. Service paths outside auth/ need a
 * session token known to State, and all data lasts only as long as the process.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's API server (https://www.server.example/api-prod), which can't be had.
 * Runs on 127.0.0.1 with the JDK's HTTP server, keeps all state in memory ({@link State}) and answers
 * every path the app calls, under the /anyong-, /app-, /demo- and /sample- prefixes alike, in the
 * envelope {code, message, data} with HTTP 200. Endpoint groups register their routes with {@link #route}.
 */
public final class ApiServer {
    public interface Handler { Object handle(Req r) throws Exception; }

    /** A business error: answered as {code, message} with HTTP 200. */
    public static final class Fail extends RuntimeException {
        final String code;
        public Fail(String code, String message) { super(message); this.code = code; }
    }

    /** A non-envelope answer (files, media). */
    public static final class Raw {
        final byte[] bytes; final String type;
        Raw(byte[] bytes, String type) { this.bytes = bytes; this.type = type; }
    }

    private static final Pattern SERVICE = Pattern.compile("^/(?:anyong|app|demo|sample)-(auth|user|pay|notify|file)/(.*)$");
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    public State state;

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8890);
        System.out.println("API server replacement at " + s.baseUrl());
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.state = new State(s.baseUrl());
        new AuthApi(s); new UserApi(s); new WaiterApi(s); new CommunityApi(s); new ContentApi(s);
        new PayApi(s); new OrderApi(s); new NoticeApi(s);
        new ImApi(s);
        new RtcApi(s);
        s.files();
        s.http.createContext("/", s::serve);
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-server"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api-prod"; }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Registers a handler for "service/path" (service = auth|user|pay|notify|file) or a bare path; trailing segments not matched become args. */
    public void route(String key, Handler h) { routes.put(key, h); }

    // ---- helpers for tests and tries (also reachable as /api-prod/admin/...) ----
    public String lastSmsCode(String phone) { synchronized (state) { String[] c = state.sms.get(phone); return c == null ? null : c[0]; } }
    public void approveApplication(int userId) { synchronized (state) { WaiterApi.approve(state, userId); } }
    public void advanceClock(long ms) { synchronized (state) { state.clockOffset += ms; } }

    private void files() {
        route("file/file/upload", r -> {
            r.me();
            if (r.files.isEmpty()) throw new Fail("400", "请选择文件");
            JSONArray paths = new JSONArray();
            for (Object[] f : r.files) {
                // Uploads stay in memory under "count+1-name", with characters outside A-Z, a-z,
                // 0-9, dot, underscore and dash turned into underscores. For example, the third
                // stored upload of "a b.jpg" becomes "3-a_b.jpg", and the files route serves it
                // back.
                String name = (state.files.size() + 1) + "-" + ((String) f[0]).replaceAll("[^A-Za-z0-9._-]", "_");
                state.files.put(name, (byte[]) f[1]);
                paths.add(baseUrl() + "/files/" + name);
            }
            return new JSONObject().fluentPut("pathList", paths);
        });
        route("files", r -> new Raw(state.files.get(r.str(0)), URLConnection.guessContentTypeFromName(r.str(0))));
        route("media", r -> media(r.str(0)));
        // No payment provider is involved: any request to this path settles the order named by its
        // first arg at once.
        route("payNotify", r -> { PayApi.settle(state, r.str(0)); return true; });
        // These admin paths don't match SERVICE, so serve asks for no session token. The clock
        // hook only adds to State.clockOffset.
        route("admin/sms", r -> lastSmsCode(r.str(0)));
        route("admin/approve", r -> { WaiterApi.approve(state, r.arg(0)); return true; });
        route("admin/clock", r -> { state.clockOffset += Long.parseLong(r.str(0)); return true; });
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/api-prod")) path = path.substring(9);
        Matcher m = SERVICE.matcher(path);
        boolean service = m.matches();
        String key = service ? m.group(1) + "/" + m.group(2) : path.replaceFirst("^/", "");
        List<String> args = new ArrayList<>();
        Handler h;
        while ((h = routes.get(key)) == null && key.contains("/")) {
            int i = key.lastIndexOf('/');
            args.add(0, key.substring(i + 1));
            key = key.substring(0, i);
        }
        Req r = new Req(state, args);
        String code = "200", msg = "success";
        Object out = null;
        try {
            r.read(ex);
            if (h == null) throw new Fail("404", "接口不存在");
            synchronized (state) {
                r.token = ex.getRequestHeaders().getFirst("Authorization");
                r.uid = r.token == null ? null : state.sessions.get(r.token);
                if (service && !key.startsWith("auth/") && r.uid == null) throw new Fail("401", "登录已失效，请重新登录");
                out = h.handle(r);
            }
        } catch (Fail f) {
            code = f.code; msg = f.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            code = "500"; msg = "服务器错误";
        }
        System.out.println("[api] " + ex.getRequestMethod() + " " + path + " -> " + code + ("200".equals(code) ? "" : " " + msg));
        byte[] body; String type; int status = 200;
        if (out instanceof Raw) {
            body = ((Raw) out).bytes; type = ((Raw) out).type;
            if (body == null) { body = new byte[0]; status = 404; }
        } else {
            JSONObject env = new JSONObject(true).fluentPut("code", code).fluentPut("message", msg).fluentPut("msg", msg)
                    .fluentPut("data", out);
            body = JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    /** One request: path args, query, JSON/form body, multipart files, and the session it came with. */
    public static final class Req {
        final State st;
        public final List<String> args;
        public JSONObject body = new JSONObject();
        public final List<Object[]> files = new ArrayList<>();
        public String token;
        public Integer uid;

        Req(State st, List<String> args) { this.st = st; this.args = args; }

        void read(HttpExchange ex) throws IOException {
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) form(q);
            byte[] b = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(b, StandardCharsets.UTF_8).trim();
            if (ct.startsWith("multipart/")) multipart(b, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else if (text.startsWith("{")) body.putAll(JSON.parseObject(text));
            else if (text.contains("=")) form(text);
        }

        private void form(String s) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i <= 0) continue;
                body.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] b, String boundary) {
            byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int p = indexOf(b, d, 0);
            while (p >= 0 && p + d.length + 2 <= b.length && b[p + d.length] != '-') {
                int h = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), p);
                int next = h < 0 ? -1 : indexOf(b, d, h + 4);
                if (next < 0) break;
                String head = new String(b, p, h - p, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(b, h + 4, next - 2);
                String name = attr(head, "name"), file = attr(head, "filename");
                if (file != null) files.add(new Object[]{file, content});
                else if (name != null) body.put(name, new String(content, StandardCharsets.UTF_8));
                p = next;
            }
        }

        private static String attr(String head, String k) {
            Matcher m = Pattern.compile("[; ]" + k + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] b, byte[] d, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= b.length - d.length; i++) {
                for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
                return i;
            }
            return -1;
        }

        /** A body or query value as text, null when absent. */
        public String s(String k) { Object v = body.get(k); return v == null ? null : v.toString(); }

        public String need(String k) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) throw new Fail("400", "缺少参数: " + k);
            return v;
        }

        public int i(String k) { return num(s(k), k); }

        public boolean bool(String k) { return "true".equals(s(k)) || "1".equals(s(k)); }

        /** A list value; a single string counts as a list of one. */
        public JSONArray list(String k) {
            Object v = body.get(k);
            if (v instanceof JSONArray) return (JSONArray) v;
            JSONArray a = new JSONArray();
            if (v != null && !v.toString().isEmpty()) a.add(v);
            return a;
        }

        public String str(int n) {
            if (n >= args.size() || args.get(n).isEmpty()) throw new Fail("400", "缺少参数");
            return args.get(n);
        }

        public int arg(int n) { return num(str(n), "id"); }

        private static int num(String v, String k) {
            try { return v == null || v.isEmpty() || v.equals("null") ? 0 : (int) Double.parseDouble(v); }
            catch (NumberFormatException e) { throw new Fail("400", "参数错误: " + k); }
        }

        /** The logged-in user; a visitor or nobody gets 401 (the app then opens its login screen). */
        public JSONObject me() {
            JSONObject u = viewer();
            if (u == null) throw new Fail("401", "请先登录");
            return u;
        }

        public int myId() { return me().getIntValue("userId"); }

        /** The logged-in user or null for a visitor. */
        public JSONObject viewer() { return uid == null || uid == 0 ? null : st.user(uid); }

        public int viewerId() { return uid == null ? 0 : uid; }
    }

    /** Media the catalogue names: a short tone for .wav, a solid picture for .png/.jpg, an empty package for .apk, a page for .html. */
    private static Raw media(String name) throws IOException {
        int h = name.hashCode();
        if (name.endsWith(".wav")) {
            int rate = 8000, n = rate * 2;
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.write("RIFF".getBytes()); le(o, 36 + n, 4); o.write("WAVEfmt ".getBytes()); le(o, 16, 4); le(o, 1, 2); le(o, 1, 2);
            le(o, rate, 4); le(o, rate, 4); le(o, 1, 2); le(o, 8, 2); o.write("data".getBytes()); le(o, n, 4);
            double f = 220 + Math.floorMod(h, 440);
            for (int i = 0; i < n; i++) o.write((int) (128 + 40 * Math.sin(2 * Math.PI * f * i / rate)));
            return new Raw(o.toByteArray(), "audio/wav");
        }
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(new Color(Color.HSBtoRGB(Math.floorMod(h, 360) / 360f, 0.5f, 0.9f)));
            g.fillRect(0, 0, 64, 64);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", o);
            return new Raw(o.toByteArray(), "image/png");
        }
        if (name.endsWith(".apk")) return new Raw(new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, "application/vnd.android.package-archive");
        if (name.endsWith(".html")) return new Raw(("<html><body><h3>" + name + "</h3></body></html>").getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
        return new Raw(null, null);
    }

    private static void le(ByteArrayOutputStream o, int v, int n) { for (int i = 0; i < n; i++) o.write(v >> (8 * i)); }
}
