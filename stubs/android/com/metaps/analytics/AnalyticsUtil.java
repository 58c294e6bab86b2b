// Stand-in for the Metaps SDK (not served on Maven Central): does nothing, sends nothing; only the members this app calls.
package com.metaps.analytics;

import android.content.Context;

public final class AnalyticsUtil {
    private AnalyticsUtil() {
    }

    public static void updateCreateNotificationChannel(Context context, String channelId, String channelName) {
    }
}
