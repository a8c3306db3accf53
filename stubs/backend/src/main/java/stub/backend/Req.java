// Stand-in for the backend's request/response plumbing: query, form, JSON body and cookie helpers over HttpExchange.
package stub.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

final class Req {

    final HttpExchange ex;
    final String method;
    /** Path the route matched (for "/proxy/?action=X" this is X's path). */
    final String path;
    private final Map<String, List<String>> query;
    private Matcher match;
    private byte[] body;
    private boolean sent;

    Req(HttpExchange ex, String path, String rawQuery) {
        this.ex = ex;
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = path;
        this.query = decode(rawQuery);
    }

    void match(Matcher m) {
        this.match = m;
    }

    /** Regex group of the matched route pattern (path parameters). */
    String group(int n) {
        return match.group(n);
    }

    /** First query value for a key; keys compare case-insensitively, as the app mixes "Language"/"language". */
    String query(String key) {
        List<String> v = queryAll(key);
        return v.isEmpty() ? null : v.get(0);
    }

    List<String> queryAll(String key) {
        for (Map.Entry<String, List<String>> e : query.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        }
        return Collections.emptyList();
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    byte[] bodyBytes() throws IOException {
        if (body == null) body = ex.getRequestBody().readAllBytes();
        return body;
    }

    String bodyText() throws IOException {
        return new String(bodyBytes(), StandardCharsets.UTF_8);
    }

    /** Body parsed as JSON (Map/List/String/Double/Boolean), or null when empty or not JSON. */
    Object json() throws IOException {
        try {
            return Json.parse(bodyText());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Body parsed as JSON object; an empty map when it is not one. */
    @SuppressWarnings("unchecked")
    Map<String, Object> jsonObject() throws IOException {
        Object o = json();
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    /** Body parsed as application/x-www-form-urlencoded. */
    Map<String, List<String>> form() throws IOException {
        return decode(bodyText());
    }

    /** Cookies from every Cookie header ("a=1; b=2" from java.net.CookieManager, "a=1;b=2;" from the app's interceptor). */
    Map<String, String> cookies() {
        Map<String, String> m = new LinkedHashMap<>();
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return m;
        for (String h : headers) {
            for (String part : h.split(";")) {
                int eq = part.indexOf('=');
                if (eq <= 0) continue;
                String name = part.substring(0, eq).trim();
                if (name.startsWith("$")) continue;
                m.put(name, part.substring(eq + 1).trim().replace("\"", ""));
            }
        }
        return m;
    }

    String cookie(String name) {
        return cookies().get(name);
    }

    void setCookie(String name, String value, boolean expire) {
        ex.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=/" + (expire ? "; Max-Age=0" : "; HttpOnly"));
    }

    boolean sent() {
        return sent;
    }

    void json(int status, Object value) throws IOException {
        send(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    void text(int status, String text) throws IOException {
        send(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    void send(int status, String contentType, byte[] data) throws IOException {
        sent = true;
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static Map<String, List<String>> decode(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.computeIfAbsent(dec(k), x -> new ArrayList<>()).add(dec(v));
        }
        return m;
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
