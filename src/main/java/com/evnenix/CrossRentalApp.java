/*
 * Sets up the application process. attachBaseContext installs multidex before onCreate runs.
 * onCreate then creates the cookie sync manager, builds the Dagger object graph from Modules and
 * injects the application itself. It then starts the Adjust, KARTE and Crashlytics SDKs and, on
 * API 26 and above, creates the default notification channel. The graph is kept in a field so
 * other objects can be injected through from(context) followed by inject.
 */
package com.evnenix;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.webkit.CookieSyncManager;

import androidx.multidex.MultiDex;

import com.activeandroid.app.Application;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.metaps.analytics.AnalyticsUtil;

import dagger.ObjectGraph;

import io.karte.android.KarteApp;

public final class CrossRentalApp extends Application {

    private ObjectGraph objectGraph;

    /**
     * Casts the application context, so it throws ClassCastException if the running application is
     * not this class.
     */
    public static CrossRentalApp from(Context context) {
        return (CrossRentalApp) context.getApplicationContext();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * objectGraph is only set in onCreate, so calling this earlier throws NullPointerException.
     */
    public void inject(Object object) {
        objectGraph.inject(object);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        CookieSyncManager.createInstance(this);

        objectGraph = ObjectGraph.create(Modules.createModules(this));
        objectGraph.inject(this);

        Adjust.onCreate(new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production"));

        KarteApp.setup(this, getString(R.string.karte_app_key));

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        if (Build.VERSION.SDK_INT >= 26) {
            // 通知用のチャンネル作成
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // getSystemService can return null; the analytics call below still runs either way.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(
                        new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW));
            }
            AnalyticsUtil.updateCreateNotificationChannel(this, channelId, channelName);
        }
    }
}
