/*
 * Stand-in for the app's backend, written for local runs and tests (not the real service).
 * Req: one request: query and form parameters (repeated, "k[]" and indexed "k[0]" keys), JSON body,
 * session cookie, CSRF check and the logged-in user.
 */
package com.evnenix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    static final String COOKIE = "STUBSESSION";

    final HttpExchange ex;
    final String path;
    final State st;
    final JsonElement json;
    private final Map<String, List<String>> params = new LinkedHashMap<>();

    Req(HttpExchange ex, String path, State st) throws IOException {
        this.ex = ex;
        this.path = path;
        this.st = st;
        parse(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = J.nz(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        JsonElement parsed = null;
        if (type.contains("json") && !body.isBlank()) {
            try {
                parsed = JsonParser.parseString(body);
            } catch (RuntimeException e) {
                throw ApiError.bad("リクエストの形式が正しくありません");
            }
        } else if (!body.isBlank()) {
            parse(body);
        }
        json = parsed;
    }

    private void parse(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    String s(String k) {
        List<String> v = params.get(k);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** A required text field; blank gives a 300 error naming it. */
    String need(String k, String label) {
        String v = s(k);
        ApiError.require(!J.blank(v), label + "を入力してください");
        return v.trim();
    }

    boolean b(String k) {
        return "true".equalsIgnoreCase(s(k));
    }

    int i(String k, int def) {
        try {
            return J.blank(s(k)) ? def : Integer.parseInt(s(k).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    Long optLong(String k) {
        try {
            return J.blank(s(k)) ? null : Long.valueOf(s(k).trim());
        } catch (NumberFormatException e) {
            throw ApiError.bad(k + "の値が正しくありません");
        }
    }

    long id(String k) {
        Long v = optLong(k);
        ApiError.require(v != null, k + "を指定してください");
        return v;
    }

    /** Values of k, k[] and k[0], k[1]… in index order, each split at commas. */
    List<String> list(String k) {
        List<String> raw = new ArrayList<>();
        raw.addAll(params.getOrDefault(k, List.of()));
        raw.addAll(params.getOrDefault(k + "[]", List.of()));
        Pattern p = Pattern.compile(Pattern.quote(k) + "\\[(\\d+)]");
        Map<Integer, String> indexed = new TreeMap<>();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            Matcher m = p.matcher(e.getKey());
            if (m.matches() && !e.getValue().isEmpty()) indexed.put(Integer.parseInt(m.group(1)), e.getValue().get(0));
        }
        raw.addAll(indexed.values());
        List<String> out = new ArrayList<>();
        for (String v : raw) {
            for (String part : v.split(",")) if (!part.isBlank()) out.add(part.trim());
        }
        return out;
    }

    List<Long> ids(String k) {
        try {
            return J.map(list(k), Long::valueOf);
        } catch (NumberFormatException e) {
            throw ApiError.bad(k + "の値が正しくありません");
        }
    }

    String header(String k) {
        return ex.getRequestHeaders().getFirst(k);
    }

    String cookie(String name) {
        for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : h.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1].replace("\"", "");
            }
        }
        return null;
    }

    State.Session session() {
        String id = cookie(COOKIE);
        State.Session s = id == null ? null : st.sessions.get(id);
        return s != null && st.users.containsKey(s.userId()) ? s : null;
    }

    State.User userOrNull() {
        State.Session s = session();
        return s == null ? null : st.users.get(s.userId());
    }

    /** The session's user; anonymous callers get 400/400, which opens the login screen. */
    State.User user() {
        State.User u = userOrNull();
        if (u == null) throw ApiError.login();
        return u;
    }

    /** The user, after checking the Csrf-Token header against the session's issued tokens (single use). */
    State.User csrfUser() {
        State.User u = user();
        String token = header("Csrf-Token");
        ApiError.require(token != null && session().csrf().remove(token),
                "画面の有効期限が切れました。もう一度お試しください");
        return u;
    }

    /** Starts a session for the user and sets its cookie on the response. */
    void login(State.User u) {
        State.Session s = st.newSession(u);
        ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + s.id() + "; Path=/; HttpOnly");
    }
}
