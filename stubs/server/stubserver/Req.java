/*
 * Part of the stand-in for the app's own server: one request, with its parameters merged from the
 * query string, a form-urlencoded body and a JSON body, and the session its token names.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {
    public final String method;
    public final String path;
    /** The host the app addressed (header X-Stub-Host), or "" when called directly. */
    public final String host;
    public final Map<String, Object> params = new LinkedHashMap<>();
    public final byte[] body;
    public final String token;
    public final StubState state;

    Req(HttpExchange ex, StubState state) throws IOException {
        this.state = state;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        String h = ex.getRequestHeaders().getFirst("X-Stub-Host");
        host = h == null ? "" : h;
        parseForm(ex.getRequestURI().getRawQuery());
        body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            if (!text.isEmpty()) {
                Object parsed = JSON.parse(text);
                if (parsed instanceof JSONObject) params.putAll((JSONObject) parsed);
                else params.put("list", parsed);
            }
        } else if (type.contains("x-www-form-urlencoded") || (!type.contains("multipart") && text.contains("="))) {
            parseForm(text);
        }
        token = findToken(ex);
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(k, v);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The app's token: header "token", "hesytoken" or "Authorization" (Bearer), else param "token". */
    private String findToken(HttpExchange ex) {
        String t = null;
        for (String name : new String[]{"token", "hesytoken", "Authorization"}) {
            String v = ex.getRequestHeaders().getFirst(name);
            if (v != null && !v.isBlank()) {
                t = v.trim();
                break;
            }
        }
        if (t == null) t = str("token", null);
        if (t == null) return null;
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        if (t.startsWith("{")) {            // the whole login answer was kept as the token
            try {
                t = JSON.parseObject(t).getString("token");
            } catch (Exception ignored) {
            }
        }
        return t;
    }

    public boolean has(String k) {
        Object v = params.get(k);
        return v != null && !String.valueOf(v).isEmpty();
    }

    public String str(String k, String def) {
        Object v = params.get(k);
        return v == null ? def : String.valueOf(v).trim();
    }

    public String str(String k) {
        return str(k, "");
    }

    /** The first of several names that is present (the app names one thing in several ways). */
    public String any(String... keys) {
        for (String k : keys) if (has(k)) return str(k);
        return "";
    }

    public int integer(String k, int def) {
        try {
            return has(k) ? new BigDecimal(str(k)).intValue() : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public BigDecimal decimal(String k, BigDecimal def) {
        try {
            return has(k) ? new BigDecimal(str(k)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A list parameter, sent as a JSON array or as a JSON text in a form field. */
    public JSONArray array(String k) {
        Object v = params.get(k);
        if (v instanceof JSONArray) return (JSONArray) v;
        if (v instanceof java.util.List) {
            JSONArray a = new JSONArray();
            a.addAll((java.util.List<?>) v);
            return a;
        }
        if (v instanceof String && ((String) v).trim().startsWith("[")) return JSON.parseArray((String) v);
        return new JSONArray();
    }

    public StubState.Session session() {
        return token == null ? null : state.sessions.get(token);
    }

    /** The user the request acts for (a salesman's chosen client store), or null. */
    public StubState.User user() {
        StubState.Session s = session();
        return s == null ? null : s.user;
    }

    /** The logged-in user, or a failure the app shows as "请先登录". */
    public StubState.User needUser() {
        StubState.User u = user();
        if (u == null) throw new Reply.Fail(Reply.fail(401, "请先登录"));
        return u;
    }
}
