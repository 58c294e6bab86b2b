// Stand-in for the KARTE SDK (not served on Maven Central): does nothing, sends nothing; only the members this app calls.
package io.karte.android.tracking;

import org.json.JSONObject;

import java.util.Map;

/**
 * The calls of the tree's Tracker.java, under their shrunk names; every call is dropped. The last
 * arguments are always null there, so their type is Object.
 */
public final class TrackingService {
    private TrackingService() {
    }

    /** Visitor values. */
    public static void a(Map<String, ?> values, Object unused) {
    }

    /** An event with Map values (or none). */
    public static void b(String eventName, Map<String, ?> values, Object unused) {
    }

    /** An event object, with an optional name. */
    public static void c(Event event, String eventName, Object unused) {
    }

    /** An event with JSON values. */
    public static void d(String eventName, JSONObject values, Object unused) {
    }

    /** A screen view: the view's name and title. */
    public static void e(String viewName, String title, Object unused) {
    }

    /** The user id with user values. */
    public static void f(String userId, Map<String, ?> values, Object unused) {
    }

    /** The user id. */
    public static void g(String userId, String encrypt, Object unused1, Object unused2) {
    }
}
