/*
 * Part of the API stand-in (see ApiServer): one request as the app's interceptors send it — query,
 * url-encoded or multipart form, or JSON text; the "data" field decrypted when an md5 token comes with
 * it; a gateway request's HMAC signature checked.
 */
package api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ApiCall {
    public final String path;
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Every file part in the order sent, those that share a name included. */
    public final java.util.List<byte[]> fileParts = new java.util.ArrayList<>();
    public final HttpExchange exchange;
    /** The request's "data" came AES-encrypted, so the answer's resultMessage goes back encrypted. */
    public boolean encrypted;
    private JsonObject data;

    private ApiCall(HttpExchange ex) {
        this.exchange = ex;
        String p = ex.getRequestURI().getPath();
        this.path = p.startsWith("/") ? p.substring(1) : p;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The request's values: its "data" JSON, or the JSON body, else the form and query fields. */
    public JsonObject data() {
        return data;
    }

    /** A value from data(), else from the form or query fields; null when absent. */
    public String param(String name) {
        JsonElement e = data.get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return fields.get(name);
    }

    static ApiCall read(HttpExchange ex, ApiStore store) throws Exception {
        ApiCall call = new ApiCall(ex);
        byte[] body = readAll(ex.getRequestBody());
        parseQuery(ex.getRequestURI().getRawQuery(), call.fields);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        JsonObject json = null;
        if (type != null && type.startsWith("multipart/form-data")) {
            call.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(text, call.fields);
        } else if (!text.trim().isEmpty()) {
            json = asObject(text);
        }
        if ("1".equals(call.header("gateway"))) {
            checkSignature(call, body, store.key("accessKey"));
        }
        String payload = call.fields.get("data");
        if (payload == null && json != null && json.has("data") && json.get("data").isJsonObject()) {
            json = json.getAsJsonObject("data"); // a text body packs the params under "data" too
        }
        String token = call.fields.get("token");
        if (payload != null && token != null) {
            if (!ApiCrypto.md5(payload).equals(token)) {
                throw new ApiServer.Status(400, "token does not match data");
            }
            payload = ApiCrypto.decrypt(payload, store.key("aesKey"));
            call.encrypted = true;
        }
        if (payload != null && asObject(payload) != null) {
            json = asObject(payload);
        }
        if (json == null) {
            json = new JsonObject();
            for (Map.Entry<String, String> f : call.fields.entrySet()) {
                json.addProperty(f.getKey(), f.getValue());
            }
        }
        call.data = json;
        return call;
    }

    private static JsonObject asObject(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** proxy-authorization: hmac username=..., headers="x-date digest", signature=base64(hmac-sha256). */
    private static void checkSignature(ApiCall call, byte[] body, String accessKey) throws Exception {
        String auth = call.header("proxy-authorization");
        if (auth == null) {
            throw new ApiServer.Status(401, "gateway request without signature");
        }
        Map<String, String> parts = new LinkedHashMap<>();
        for (String kv : auth.replaceFirst("^hmac ", "").split(", ")) {
            int eq = kv.indexOf('=');
            parts.put(kv.substring(0, eq), kv.substring(eq + 1).replace("\"", ""));
        }
        StringBuilder signString = new StringBuilder();
        for (String name : parts.get("headers").split(" ")) {
            if (signString.length() > 0) signString.append('\n');
            signString.append(name).append(": ").append(call.header(name));
        }
        String digest = call.header("digest");
        boolean digestOk = digest == null ? body.length == 0
                : digest.equals("SHA-256=" + ApiCrypto.sha256Base64(new String(body, StandardCharsets.UTF_8)));
        if (!digestOk || !ApiCrypto.hmacBase64(signString.toString(), accessKey).equals(parts.get("signature"))) {
            throw new ApiServer.Status(401, "gateway signature does not match");
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attribute(head, "name");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attribute(head, "filename") != null) {
                files.put(name, bytes);
                fileParts.add(bytes);
            } else {
                fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String kv : query.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
