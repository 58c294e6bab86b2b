/*
 * Keeps HTTP cookies in a concurrent in-memory map and mirrors it to a private SharedPreferences
 * file, using the same key for a cookie in both places. The constructor loads and decodes every
 * stored entry. add, remove and removeAll write through to both stores. Every read goes through
 * getCookies, which evicts cookies that have expired since they were stored. Cookies are saved as
 * Base64 text of a Java-serialized SerializableHttpCookie, and edits use apply, so the disk write
 * finishes in the background after each call returns.
 */
package com.evnenix.data.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * CookieStore behind the app's CookieManager. Every cookie is kept in memory and written to
 * SharedPreferences as a SerializableHttpCookie, so the login session survives a restart.
 * Expired cookies are dropped when they are read.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS_NAME = "CookiePrefsFile";

    private final SharedPreferences prefs;
    /**
     * Keyed by keyOf. A ConcurrentHashMap lets getCookies remove entries while iterating, and lets
     * several network threads share the store.
     */
    private final Map<String, HttpCookie> cookies = new ConcurrentHashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Every value is cast to String, so the file must hold only entries written by add. An
        // entry that fails to decode, or that has expired, is skipped here but stays in the file.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            HttpCookie cookie = decode((String) entry.getValue());
            if (cookie != null && !cookie.hasExpired()) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    /**
     * A cookie is identified by name, domain and path. A cookie "sid" with domain "d" and path
     * "/a" gets key "sid@d/a", and a later cookie with the same three values replaces it.
     */
    private static String keyOf(HttpCookie cookie) {
        return cookie.getName() + "@" + cookie.getDomain() + cookie.getPath();
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        // The defaults are filled in before the key is built. A cookie sent without a domain or
        // path therefore lands on the same key as one stored for the request host and the root
        // path.
        if (cookie.getDomain() == null && uri != null) {
            cookie.setDomain(uri.getHost());
        }
        if (cookie.getPath() == null) {
            cookie.setPath("/");
        }
        String key = keyOf(cookie);
        // A cookie that arrives already expired works as a delete order for the stored cookie with
        // the same key.
        if (cookie.hasExpired()) {
            cookies.remove(key);
            prefs.edit().remove(key).apply();
        } else {
            cookies.put(key, cookie);
            prefs.edit().putString(key, encode(cookie)).apply();
        }
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        List<HttpCookie> result = new ArrayList<>();
        for (HttpCookie cookie : getCookies()) {
            // A cookie matches by the domain rule or by an exact host match, ignoring case. The
            // path test then requires the request path to start with the cookie path; a missing or
            // empty request path counts as "/".
            if (HttpCookie.domainMatches(cookie.getDomain(), uri.getHost())
                    || cookie.getDomain().equalsIgnoreCase(uri.getHost())) {
                String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
                if (path.startsWith(cookie.getPath())) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    @Override
    public List<HttpCookie> getCookies() {
        List<HttpCookie> result = new ArrayList<>();
        for (Map.Entry<String, HttpCookie> entry : cookies.entrySet()) {
            // Removing during iteration is allowed because the map's iterator is weakly
            // consistent.
            if (entry.getValue().hasExpired()) {
                cookies.remove(entry.getKey());
                prefs.edit().remove(entry.getKey()).apply();
            } else {
                result.add(entry.getValue());
            }
        }
        return result;
    }

    @Override
    public List<URI> getURIs() {
        List<URI> result = new ArrayList<>();
        for (HttpCookie cookie : getCookies()) {
            // Builds one URI per live cookie, so two cookies with the same domain and path yield
            // the same URI twice.
            result.add(URI.create("http://" + cookie.getDomain() + cookie.getPath()));
        }
        return result;
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        // The URI is not consulted; the key comes from the cookie's own fields. The result reports
        // only whether the in-memory map held the cookie.
        String key = keyOf(cookie);
        prefs.edit().remove(key).apply();
        return cookies.remove(key) != null;
    }

    @Override
    public boolean removeAll() {
        // Reports whether memory held any cookies. The preference file is cleared either way.
        boolean had = !cookies.isEmpty();
        cookies.clear();
        prefs.edit().clear().apply();
        return had;
    }

    private static String encode(HttpCookie cookie) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new SerializableHttpCookie(cookie));
        } catch (IOException e) {
            // A write failure yields null instead of an encoded string.
            return null;
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private static HttpCookie decode(String value) {
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)))) {
            return ((SerializableHttpCookie) in.readObject()).getCookie();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
