package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import stubserver.Soap.Fault;
import stubserver.Soap.Request;
import stubserver.Store.Row;

/**
 * Stand-in for the community service backend: the SOAP services under /Services/<Name>.svc, the
 * images that replies name (/img/...), the register page, the broadcast and camera pages and the
 * files of data/download (/Download/...), all on one 127.0.0.1 address. Its data is in memory,
 * seeded from server-data/seed.txt.
 */
public class CommunityServer {

    private static final Pattern SERVICE = Pattern.compile("/Services/(\\w+)\\.svc");
    private static final Pattern IMAGE = Pattern.compile("/img/([\\w.-]+\\.png)");
    private static final Pattern RADIO = Pattern.compile("/Radio/([\\w-]+)");
    private static final Pattern VIDEO = Pattern.compile("/Video/([\\w-]+)");
    private static final Pattern DOWNLOAD = Pattern.compile("/Download/([\\w.-]+)");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    private static CommunityServer shared;

    private final Store store = new Store();
    private final Map<String, Function<Request, String>> ops = new HashMap<>();
    /** Operations ("Service/Method") that answer a fault until reset(). */
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    /** Operations ("Service/Method") whose requests get no reply until reset(). */
    private final Set<String> dropped = ConcurrentHashMap.newKeySet();
    private final HttpServer http;

    private CommunityServer(int port) throws IOException {
        store.load();
        new ShopService(this).register(ops);
        new ResidentService(this).register(ops);
        new LifeService(this).register(ops);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "community-server");
            t.setDaemon(true);
            return t;
        }));
        // Started from a daemon thread, so that its dispatcher thread is one too and a test JVM
        // can end while the server runs.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The server of this JVM, started on the first call with a free port. Sets the system property
     * bgy.server (read once by the app's AppConfig) to its address unless it is set already.
     */
    public static synchronized CommunityServer shared() {
        if (shared == null) {
            try {
                shared = new CommunityServer(0);
            } catch (IOException e) {
                throw new IllegalStateException("community server did not start", e);
            }
            if (System.getProperty("bgy.server") == null)
                System.setProperty("bgy.server", shared.baseUrl());
        }
        return shared;
    }

    /** Runs the server until the process ends: port from args[0], else a free one. Prints the address. */
    public static void main(String[] args) throws Exception {
        CommunityServer server = new CommunityServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The data the server holds now. */
    public Store store() {
        return store;
    }

    /** Reloads the seed data, dropping everything the operations changed. */
    public void reset() {
        synchronized (store) {
            store.load();
        }
        failing.clear();
        dropped.clear();
    }

    /** Makes an operation's requests end without a reply until reset(), as a broken connection does. */
    public void drop(String operation) {
        dropped.add(operation);
    }

    /** Makes an operation ("Service/Method") answer a SOAP fault until reset(), as a failing backend does. */
    public void fail(String operation) {
        failing.add(operation);
    }

    public void stop() {
        http.stop(0);
        synchronized (CommunityServer.class) {
            if (shared == this)
                shared = null;
        }
    }

    /** A site path ("/Radio/1") as a full address on this server; other values as they are. */
    String absolute(String path) {
        return path.startsWith("/") ? baseUrl() + path : path;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            Matcher m;
            if (method.equals("POST") && (m = SERVICE.matcher(path)).matches())
                soap(ex, m.group(1));
            else if (method.equals("GET") && (m = IMAGE.matcher(path)).matches())
                image(ex, m.group(1));
            else if (method.equals("GET") && (m = RADIO.matcher(path)).matches())
                radio(ex, m.group(1));
            else if (method.equals("GET") && (m = VIDEO.matcher(path)).matches())
                video(ex, m.group(1));
            else if (method.equals("GET") && (m = DOWNLOAD.matcher(path)).matches())
                download(ex, m.group(1));
            else if (path.equals("/Api/WAccount/Register"))
                register(ex);
            else if (path.equals("/Api/WAccount/Login"))
                html(ex, 200, "登录", "<p>注册成功，请返回客户端登录。</p>");
            else
                html(ex, 404, "404", "<p>页面不存在</p>");
        } finally {
            ex.close();
        }
    }

    private void soap(HttpExchange ex, String service) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String reply;
        int status = 200;
        try {
            Request q = Soap.read(service, body);
            Function<Request, String> op = ops.get(service + "/" + q.method);
            if (op == null)
                throw new Fault("未知操作：" + service + "/" + q.method);
            if (failing.contains(service + "/" + q.method))
                throw new Fault("服务暂时不可用");
            if (dropped.contains(service + "/" + q.method))
                return;
            String result;
            synchronized (store) {
                result = op.apply(q);
            }
            reply = Soap.envelope(q.method, result);
        } catch (Fault f) {
            status = 500;
            reply = Soap.fault(f.getMessage());
        } catch (Exception e) {
            status = 500;
            reply = Soap.fault("服务器错误：" + e);
        }
        send(ex, status, "text/xml; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange ex, String name) throws IOException {
        byte[] bytes = null;
        try (InputStream in = CommunityServer.class.getResourceAsStream("/server-data/img/" + name)) {
            if (in != null)
                bytes = in.readAllBytes();
        }
        Path file = Paths.get("stubs/server/data/img", name);
        if (bytes == null && Files.exists(file))
            bytes = Files.readAllBytes(file);
        if (bytes == null)
            html(ex, 404, "404", "<p>图片不存在</p>");
        else
            send(ex, 200, "image/png", bytes);
    }

    /**
     * A file of data/download, sent in 8 KB pieces 10 ms apart as over a slow link. "Range:
     * bytes=N-" asks for the rest from byte N: 206 with its Content-Range (416 past the end).
     */
    private void download(HttpExchange ex, String name) throws IOException {
        byte[] bytes = null;
        try (InputStream in = CommunityServer.class.getResourceAsStream("/server-data/download/" + name)) {
            if (in != null)
                bytes = in.readAllBytes();
        }
        Path file = Paths.get("stubs/server/data/download", name);
        if (bytes == null && Files.exists(file))
            bytes = Files.readAllBytes(file);
        if (bytes == null) {
            html(ex, 404, "404", "<p>文件不存在</p>");
            return;
        }
        Matcher range = RANGE.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        int from = range.matches() ? Integer.parseInt(range.group(1)) : 0;
        if (from >= bytes.length && from > 0) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
            send(ex, 416, "text/plain", new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range.matches())
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        ex.sendResponseHeaders(range.matches() ? 206 : 200, bytes.length - from);
        try (OutputStream out = ex.getResponseBody()) {
            for (int at = from; at < bytes.length; at += 8192) {
                out.write(bytes, at, Math.min(8192, bytes.length - at));
                out.flush();
                Thread.sleep(10);
            }
        } catch (IOException | InterruptedException e) {
            // The client went away (a paused or cancelled download): nothing more to send.
        }
    }

    private void radio(HttpExchange ex, String id) throws IOException {
        Row r;
        synchronized (store) {
            r = Store.byId(store.radios, id);
        }
        if (r == null)
            html(ex, 404, "404", "<p>广播不存在</p>");
        else
            html(ex, 200, r.s("Title"), "<h1>" + Soap.esc(r.s("Title")) + "</h1><p>" + Soap.esc(r.s("Date"))
                    + "</p><p>" + Soap.esc(r.s("Text")) + "</p>");
    }

    /** A camera's play page: its picture as the video's poster, its place, and whether it is online. */
    private void video(HttpExchange ex, String id) throws IOException {
        Row v;
        synchronized (store) {
            v = Store.byId(store.videos, id);
        }
        if (v == null)
            html(ex, 404, "404", "<p>摄像头不存在</p>");
        else
            html(ex, 200, v.s("Name"), "<h1>" + Soap.esc(v.s("Name")) + "</h1><video controls poster=\"" + Soap.esc(v.s("Image"))
                    + "\"></video><p>" + Soap.esc(v.s("Location")) + (v.b("IsOnline") ? "" : "（离线）") + "</p>");
    }

    /**
     * GET shows the form; POST creates the account (name not taken, password given) and sends the
     * browser on to /Api/WAccount/Login, which the app's register screen takes as the end.
     */
    private void register(HttpExchange ex) throws IOException {
        String error = "";
        if (ex.getRequestMethod().equals("POST")) {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            String name = form.getOrDefault("UserName", "").trim();
            synchronized (store) {
                if (name.isEmpty() || form.getOrDefault("Password", "").isEmpty())
                    error = "用户名和密码不能为空";
                else if (store.user(name) != null)
                    error = "用户名已被注册";
                else {
                    Row region = Store.byId(store.regions, form.get("RegionId"));
                    store.users.add(new Row().set("Id", Store.guid()).set("UserName", name)
                            .set("Password", form.get("Password")).set("PayPassword", form.getOrDefault("PayPassword", ""))
                            .set("Balance", "0").set("RegionId", (region != null ? region : store.regions.get(0)).s("Id"))
                            .set("RealName", form.getOrDefault("RealName", name)).set("Phone", form.getOrDefault("Phone", ""))
                            .set("Email", form.getOrDefault("Email", "")));
                    ex.getResponseHeaders().set("Location", "/Api/WAccount/Login");
                    send(ex, 302, "text/html; charset=utf-8", new byte[0]);
                    return;
                }
            }
        }
        StringBuilder regions = new StringBuilder();
        synchronized (store) {
            for (Row r : store.regions)
                regions.append("<option value=\"").append(r.s("Id")).append("\">").append(Soap.esc(r.s("Name"))).append("</option>");
        }
        html(ex, 200, "注册", "<h1>用户注册</h1><p>" + Soap.esc(error) + "</p>"
                + "<form method=\"post\" action=\"/Api/WAccount/Register\">"
                + "<p>用户名 <input name=\"UserName\"></p><p>密码 <input type=\"password\" name=\"Password\"></p>"
                + "<p>支付密码 <input type=\"password\" name=\"PayPassword\"></p><p>姓名 <input name=\"RealName\"></p>"
                + "<p>手机 <input name=\"Phone\"></p><p>邮箱 <input name=\"Email\"></p>"
                + "<p>小区 <select name=\"RegionId\">" + regions + "</select></p>"
                + "<p><button type=\"submit\">注册</button></p></form>");
    }

    private static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Soap.esc(title)
                + "</title></head><body>" + body + "</body></html>";
        send(ex, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
