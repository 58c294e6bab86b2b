/*
 * Turns incoming Firebase data messages into system notifications, and saves and registers
 * refreshed device tokens. onMessageReceived reads string fields from the data map, drops messages
 * without a notificationId, and calls buildNotification. buildNotification chooses the tap target
 * from notificationType and contentUrl and resolves the icon and colour, falling back to defaults.
 * On Android N and later, a group summary with id 0 is posted next to each message's own id.
 * Earlier versions post every message as id 0, so each one replaces the last. onCreate injects
 * arnRegisterService, which registerToken uses to send a new token.
 */
package com.evnenix.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.api.responses.CommonResponse;
import com.evnenix.data.api.services.ArnRegisterService;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.activities.InformationActivity;
import com.evnenix.ui.activities.WebViewActivity;
import com.evnenix.ui.main.MainActivity;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class FcmListenerService extends FirebaseMessagingService {

    /**
     * Set by injection in onCreate. It is null until then, so it must not be used before the
     * service is created.
     */
    @Inject
    ArnRegisterService arnRegisterService;

    /**
     * Starts this service explicitly with startService.
     */
    public static void start(final Context context) {
        final Intent intent = new Intent(context, FcmListenerService.class);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs right after super.onCreate, so arnRegisterService is set before any
        // message or token callback uses it.
        CrossRentalApp.from(this).inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        final Map<String, String> data = message.getData();
        // Each lookup turns an absent key into an empty string, so the later TextUtils.isEmpty
        // checks treat missing and blank values the same way.
        final String title = data.get("title") != null ? data.get("title").toString() : "";
        final String body = data.get("message") != null ? data.get("message").toString() : "";
        final String sound = data.get("sound") != null ? data.get("sound").toString() : "";
        final String icon = data.get("icon") != null ? data.get("icon").toString() : "";
        final String color = data.get("color") != null ? data.get("color").toString() : "";
        final String notificationId = data.get("notificationId") != null ? data.get("notificationId").toString() : "";
        final String notificationType = data.get("notificationType") != null ? data.get("notificationType").toString() : "";
        final String contentUrl = data.get("contentUrl") != null ? data.get("contentUrl").toString() : "";

        // A message without an id produces nothing, because the id names both the notification and
        // its PendingIntent request code.
        if (TextUtils.isEmpty(notificationId)) return;

        // Long.valueOf throws NumberFormatException for non-numeric text. intValue keeps only the
        // low 32 bits, so 4294967297 becomes 1.
        final Long id = Long.valueOf(notificationId);
        final Notification notification = buildNotification(title, body, sound, icon, color, notificationType, id, contentUrl);
        final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From Android N, the summary is posted first and each message keeps its own id, so
        // messages stack in one group. A message whose id truncates to 0 shares the summary's id 0
        // and replaces it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            showSummaryNotification(notificationManager);
            notificationManager.notify(id.intValue(), notification);
        } else {
            notificationManager.notify(0, notification);
        }
    }

    @Override
    public void onNewToken(String s) {
        // The token is stored locally before registration, so it is kept even if the request
        // fails.
        final SharedPreferenceHelper spHelper = new SharedPreferenceHelper(this);
        spHelper.setDeviceToken(s);
        registerToken(s);
    }

    private void registerToken(final String token) {
        // The token goes through flatMap into arnRegisterService.get. The response reaches
        // onRegisterSuccess, and any error reaches onRegisterError.
        Observable.just(token)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(arnRegisterService::get)
                .subscribe(
                        FcmListenerService::onRegisterSuccess,
                        FcmListenerService::onRegisterError);
    }

    /**
     * The names passed here are empty, so resolveDrawable and resolveColor always return the
     * default icon and colour. The summary uses the same group key as buildNotification, which
     * lets the system bundle messages under it.
     */
    private void showSummaryNotification(NotificationManager notificationManager) {
        final String strSmallIconName = "";
        final int iconId = resolveDrawable(strSmallIconName, "drawable", R.drawable.notification_risu);
        final int color = resolveColor("", R.color.push_icon_color);
        // グルーピングされる通知を表示する。
        notificationManager.notify(
                0,
                new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                        .setAutoCancel(true)
                        .setColor(color)
                        .setSmallIcon(iconId)
                        .setGroup("notification_group_name")
                        .setGroupSummary(true)
                        .build());
    }

    private Notification buildNotification(String paramTitle, String message, String paramSound, String strSmallIconName, String strSmallIconColor, String notificationType, Long notificationId, String contentUrl) {

        PendingIntent intent = null;
        // Tap targets, checked in order: no type opens the main screen; a type without a URL opens
        // the information screen; a type with a URL opens the web view. For example, type "news"
        // with an empty contentUrl gives the information intents.
        if (TextUtils.isEmpty(notificationType)) {
            // FromInformation, メインメニュー表示.
            intent = PendingIntent.getActivities(this, notificationId.intValue(), buildMainActivityIntents(), PendingIntent.FLAG_IMMUTABLE);

        } else if (TextUtils.isEmpty(contentUrl)) {
            // FromInformationTab, 通知タブ表示.
            intent = PendingIntent.getActivities(this, notificationId.intValue(), buildInformationIntents(notificationType, notificationId), PendingIntent.FLAG_IMMUTABLE);

        } else {
            // FromInformation, WebView表示.
            intent = PendingIntent.getActivities(this, notificationId.intValue(), buildWebViewIntents(contentUrl, message), PendingIntent.FLAG_IMMUTABLE);
        }

        // A blank title falls back to the app name.
        final String strTitle = TextUtils.isEmpty(paramTitle) ? getString(R.string.app_name) : paramTitle;
        final int iconId = resolveDrawable(strSmallIconName, "drawable", R.drawable.notification_risu);
        final Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.metaps_analytics_notification_large_icon);

        final int color = resolveColor(strSmallIconColor, R.color.push_icon_color);
        // The sound is always the default notification ringtone, whatever the message's sound
        // field holds.
        final Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        final SharedPreferenceHelper sharedPreferenceHelper = new SharedPreferenceHelper(this);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                .setSmallIcon(iconId)
                .setLargeIcon(largeIcon)
                .setContentTitle(strTitle)
                .setContentText(message)
                .setSound(defaultSoundUri)
                .setColor(color)
                .setLights(color, 500, 500)
                .setVibrate(new long[] {0, 500, 500, 500})
                .setAutoCancel(true)
                .setPriority(0)
                .setGroup("notification_group_name")
                .setContentIntent(intent);

        // 3600000 ms is one hour; this value is passed to the helper each time a notification is
        // built.
        sharedPreferenceHelper.subtractInformationLoading(3600000L);

        return builder.build();
    }

    /**
     * Looks up a resource by name in this package. getIdentifier returns 0 when no such resource
     * exists, so an unknown name such as "ic_missing" falls back to defIconId.
     */
    private int resolveDrawable(String strSmallIconName, String defType, int defIconId) {
        if (TextUtils.isEmpty(strSmallIconName)) return defIconId;

        final int iconId = getResources().getIdentifier(strSmallIconName, defType, getPackageName());
        return iconId == 0 ? defIconId : iconId;
    }

    /**
     * Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and a set of colour names.
     * Any text it rejects throws IllegalArgumentException and falls back to the default resource.
     */
    private int resolveColor(String colorName, int defResId) {
        if (TextUtils.isEmpty(colorName)) {
            return ContextCompat.getColor(this, defResId);
        }

        try {
            return Color.parseColor(colorName);
        } catch (IllegalArgumentException e) {
            return ContextCompat.getColor(this, defResId);
        }
    }

    /**
     * The back stack has the main screen on its coordinate tab as its only entry. getIntents
     * returns it as an array for PendingIntent.getActivities.
     */
    private Intent[] buildMainActivityIntents() {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntent(MainActivity.newTabIntent(this, MainActivity.BottomMenu.COORDINATE));
        return taskStackBuilder.getIntents();
    }

    /**
     * The main screen sits under the information screen, so Back from the information screen
     * returns to the main screen.
     */
    private Intent[] buildInformationIntents(String notificationType, Long notificationId) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntent(MainActivity.newTabIntent(this, MainActivity.BottomMenu.COORDINATE));
        taskStackBuilder.addNextIntent(InformationActivity.createIntentWithNotification(this, notificationType, notificationId));
        return taskStackBuilder.getIntents();
    }

    /**
     * Same stack shape as the information case, with the web view on top; the message text is
     * passed along with the URL.
     */
    private Intent[] buildWebViewIntents(String contentUrl, String message) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntent(MainActivity.newTabIntent(this, MainActivity.BottomMenu.COORDINATE));
        taskStackBuilder.addNextIntent(WebViewActivity.createIntent(this, contentUrl, message));
        return taskStackBuilder.getIntents();
    }

    private static void onRegisterSuccess(CommonResponse commonResponse) {
    }

    private static void onRegisterError(Throwable throwable) {
    }

}
