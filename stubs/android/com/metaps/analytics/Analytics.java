// Stand-in for the Metaps SDK (not served on Maven Central): sends nothing; only the members this app calls.
// The push host is missing here: the custom text of the push that opened the app comes in as the string extra
// "com.metaps.analytics.PUSH_CUSTOM_TEXT" on the Intent that starts the launcher, read at start(activity).
package com.metaps.analytics;

import android.app.Activity;

import com.metaps.analytics.assist.AppSpotConfig;
import com.metaps.analytics.assist.AppSpotListener;
import com.metaps.analytics.assist.AppSpotType;

/** Events and attributes are dropped; no ad ever loads, so the listener is never called. */
public final class Analytics {
    private static final String PUSH_CUSTOM_TEXT = "com.metaps.analytics.PUSH_CUSTOM_TEXT";
    private static String pushCustomText;

    private Analytics() {
    }

    /** Takes the push text from the started activity's Intent (null when it carries none). */
    public static void start(Activity activity) {
        pushCustomText = activity.getIntent().getStringExtra(PUSH_CUSTOM_TEXT);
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

    /** The custom text of the push that opened the app. */
    public static String getPushNotificationCustomText() {
        return pushCustomText;
    }

    public static void startAppSpotLoading(Activity activity, String spotId, AppSpotType type, AppSpotConfig config, AppSpotListener listener) {
    }
}
