// Stand-in for the Metaps SDK (not served on Maven Central): does nothing, sends nothing; only the members this app calls.
package com.metaps.analytics;

import android.app.Activity;

import com.metaps.analytics.assist.AppSpotConfig;
import com.metaps.analytics.assist.AppSpotListener;
import com.metaps.analytics.assist.AppSpotType;

/** Events and attributes are dropped; no ad ever loads, so the listener is never called; no push text. */
public final class Analytics {
    private Analytics() {
    }

    public static void start(Activity activity) {
    }

    public static void stop(Activity activity) {
    }

    public static void trackEvent(String category, String name) {
    }

    public static void trackEvent(String category, String name, int value) {
    }

    public static void setUserProfile(String key, String value) {
    }

    public static void setAttribute(String key, String value) {
    }

    /** The custom text of the push that opened the app: always null here. */
    public static String getPushNotificationCustomText() {
        return null;
    }

    public static void startAppSpotLoading(Activity activity, String spotId, AppSpotType type, AppSpotConfig config, AppSpotListener listener) {
    }
}
