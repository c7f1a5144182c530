/*
 * Stand-in for the app's API server (not available here): one small HTTP server on 127.0.0.1 that
 * answers the paths the app calls from a store seeded from stubs/data/api-*.json. It reads requests in
 * the form the app's interceptors send them (AES-encrypted "data" with an md5 token, gateway HMAC
 * signatures, gzip) and answers the envelope the app parses: {"rs", "rsdesp", "resultMessage", ...}.
 *
 * ApiServer.start() binds 127.0.0.1 on the port of the system property norrovel.api.port (0 = any free
 * port), registers the handlers of every *Handlers class in this package (each has a static
 * register()), and points ServerConfig's DEBUG environment at itself (the system property norrovel.server).
 */
package api;

import com.app.core.net.BuildEnvironment;
import com.app.core.net.ServerConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

public final class ApiServer {

    /** A path's answer: the envelope to send, or throw Status for another HTTP code. */
    public interface Handler {
        JsonObject handle(ApiCall call, ApiStore store) throws Exception;
    }

    /** Ends a call with an HTTP status other than 200 and the server's text. */
    public static class Status extends Exception {
        final int code;

        public Status(int code, String desp) {
            super(desp);
            this.code = code;
        }
    }

    private static final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** Files the app uploaded, by their path on this server, served as the files of stubs/data/static are. */
    private static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static ApiStore store;

    private ApiServer() {
    }

    /** Starts the server once, with its store fresh from the seed on every call; returns the base URL. */
    public static synchronized String start() throws IOException {
        store = ApiStore.load(dataDir());
        uploads.clear();
        if (server == null) {
            registerAll();
            int port = Integer.parseInt(System.getProperty("norrovel.api.port", "0"));
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", ApiServer::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "api-stand-in");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        String url = url();
        System.setProperty(ServerConfig.SERVER_PROPERTY, url);
        ServerConfig.setEnvironment(BuildEnvironment.DEBUG);
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static ApiStore store() {
        return store;
    }

    /** path is relative to the host, without the leading slash, e.g. "login/util/registeredDevice.action". */
    public static void register(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public static JsonObject ok(JsonElement resultMessage) {
        JsonObject o = new JsonObject();
        o.addProperty("rs", 1);
        o.addProperty("rsdesp", "");
        if (resultMessage != null) {
            o.add("resultMessage", resultMessage);
        }
        return o;
    }

    public static JsonObject fail(String desp) {
        JsonObject o = new JsonObject();
        o.addProperty("rs", 0);
        o.addProperty("rsdesp", desp);
        return o;
    }

    /** A link to path (on this server, from its leading slash) on the host the app called; other values as they are. */
    static String linked(ApiCall call, String path) {
        return path.startsWith("/") ? "http://" + call.header("Host") + path : path;
    }

    /** A copy of row whose files at keys (paths on this server) are links to them, as the app loads pictures. */
    static JsonObject linked(ApiCall call, JsonObject row, String... keys) {
        JsonObject copy = row.deepCopy();
        for (String key : keys) {
            if (copy.has(key) && copy.get(key).isJsonPrimitive()) {
                copy.addProperty(key, linked(call, copy.get(key).getAsString()));
            }
        }
        return copy;
    }

    /** Keeps an uploaded file's bytes, served at path (e.g. "/static/upload/1.jpg") until the next start. */
    static void keep(String path, byte[] bytes) {
        uploads.put(path, bytes);
    }

    /** Files under stubs/data/static (pictures the answers point at) and the files kept from uploads. */
    private static void serveFile(HttpExchange ex) throws IOException {
        File f = new File(dataDir(), ex.getRequestURI().getPath().substring(1));
        byte[] kept = uploads.get(ex.getRequestURI().getPath());
        boolean found = kept != null || f.isFile();
        byte[] body = kept != null ? kept : f.isFile() ? java.nio.file.Files.readAllBytes(f.toPath()) : new byte[0];
        ex.getResponseHeaders().set("Content-Type", f.getName().endsWith(".png") ? "image/png"
                : f.getName().endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
        // "Range: bytes=N-" (a resumed download) answers the rest of the file from byte N.
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.substring(6, range.length() - 1)) : 0;
        if (from > 0 && from < body.length) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
            body = java.util.Arrays.copyOfRange(body, from, body.length);
        }
        ex.sendResponseHeaders(!found ? 404 : from > 0 ? 206 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static File dataDir() {
        return new File(System.getProperty("norrovel.api.data", "stubs/data"));
    }

    private static void registerAll() {
        File dir;
        try {
            dir = new File(ApiServer.class.getResource("ApiServer.class").toURI()).getParentFile();
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        String[] names = dir.list((d, n) -> n.endsWith("Handlers.class"));
        if (names == null) {
            return;
        }
        for (String n : names) {
            try {
                Class.forName("api." + n.substring(0, n.length() - 6)).getMethod("register").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + n, e);
            }
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/static/")) {
            serveFile(ex);
            return;
        }
        int code = 200;
        JsonObject answer;
        ApiCall call = null;
        try {
            call = ApiCall.read(ex, store);
            Handler h = handlers.get(call.path);
            if (h == null) {
                code = 404;
                answer = fail("no handler for " + call.path);
                System.err.println("API stand-in: no handler for " + call.path + " " + call.data());
            } else {
                answer = h.handle(call, store);
            }
        } catch (Status s) {
            code = s.code;
            answer = fail(s.getMessage());
            answer.addProperty("resultMessage", s.getMessage());
        } catch (Exception e) {
            code = 500;
            answer = fail(String.valueOf(e));
        }
        if (call != null && call.encrypted && answer.has("resultMessage")) {
            JsonElement m = answer.get("resultMessage");
            try {
                answer.addProperty("resultMessage", ApiCrypto.encrypt(
                        m.isJsonPrimitive() ? m.getAsString() : m.toString(), store.key("aesKey")));
            } catch (Exception e) {
                code = 500;
                answer = fail(String.valueOf(e));
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        String accept = ex.getRequestHeaders().getFirst("Accept-Encoding");
        if (accept != null && accept.contains("gzip")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
                gz.write(body);
            }
            body = bytes.toByteArray();
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
