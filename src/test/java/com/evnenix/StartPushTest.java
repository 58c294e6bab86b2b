/*
 * Drives FcmListenerService directly: onNewToken for token registration and onMessageReceived with
 * data-only messages. The results are read from Robolectric's NotificationManager shadow and from
 * the intents saved in each notification's tap PendingIntent. message() builds the data map from
 * alternating keys and values. tap() returns the saved intents bottom first, so index 0 is the
 * screen under the one shown. Each test first runs AppStartTest.launch().
 */
package com.evnenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.evnenix.fcm.FcmListenerService;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.activities.InformationActivity;
import com.evnenix.ui.activities.InformationDetailActivity;
import com.evnenix.ui.activities.WebViewActivity;
import com.evnenix.ui.main.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** FCM tokens go to the server; data messages become grouped notifications whose tap opens a screen. */
@RunWith(AppTestRunner.class)
public class StartPushTest {

    private static FcmListenerService service() {
        // Only onCreate runs, and the test then calls the callbacks itself.
        return Robolectric.buildService(FcmListenerService.class).create().get();
    }

    private static RemoteMessage message(String... keyValues) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        // Even positions are keys and the value that follows each is its value. An odd count
        // throws when the last value is read.
        for (int i = 0; i < keyValues.length; i += 2) builder.addData(keyValues[i], keyValues[i + 1]);
        return builder.build();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The activities the notification's tap starts, in task order. */
    private static List<Intent> tap(Notification notification) {
        // A notification that opens a stack saves every intent, so the list has one entry per
        // screen, in stack order.
        return Arrays.asList(shadowOf(notification.contentIntent).getSavedIntents());
    }

    @Test
    public void newTokenIsStoredAndRegisteredForTheDevice() {
        AppStartTest.launch();
        SharedPreferenceHelper preferences = new SharedPreferenceHelper(RuntimeEnvironment.getApplication());
        service().onNewToken("fcm-token-start-1");
        // The token is stored before this call returns. Registering it on the server happens
        // later, so that part is polled.
        assertEquals("fcm-token-start-1", preferences.getDeviceToken());
        Wait.until(() -> {
            // The server keeps devices by the stored uuid, so the record is found only if the app
            // sent that same uuid.
            Map<String, Object> device = AppTestRunner.SERVER.device(preferences.getUuid());
            return device != null && "fcm-token-start-1".equals(device.get("deviceToken"));
        });
    }

    @Test
    public void messageWithNotificationIdShowsGroupedNoticeThatOpensIt() {
        AppStartTest.launch();
        service().onMessageReceived(message("title", "お知らせがあります", "message", "メンテナンスのお知らせ",
                "notificationId", "3", "notificationType", "notification"));
        // The notificationId value "3" becomes the notification id 3.
        Notification shown = shadowOf(notifications()).getNotification(3);
        assertNotNull(shown);
        assertEquals("お知らせがあります", shadowOf(shown).getContentTitle().toString());
        assertEquals("メンテナンスのお知らせ", shadowOf(shown).getContentText().toString());
        assertEquals("notification_group_name", shown.getGroup());
        // The group summary is posted under id 0 with FLAG_GROUP_SUMMARY, next to each grouped
        // notice.
        Notification summary = shadowOf(notifications()).getNotification(0);
        assertTrue((summary.flags & Notification.FLAG_GROUP_SUMMARY) != 0);

        // the tap opens the notices over the coordinate tab, which opens notice 3 itself
        List<Intent> opened = tap(shown);
        assertEquals(MainActivity.class.getName(), opened.get(0).getComponent().getClassName());
        assertEquals(InformationActivity.class.getName(), opened.get(1).getComponent().getClassName());
        Activity information = Robolectric.buildActivity(InformationActivity.class, opened.get(1)).setup().get();
        // Only InformationActivity's tap intent is built; it then starts the detail screen for
        // notice 3 itself.
        Wait.until(() -> shadowOf(information).peekNextStartedActivity() != null);
        Intent detail = shadowOf(information).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity detailScreen = Robolectric.buildActivity(InformationDetailActivity.class, detail).setup().get();
        // The detail title is the message value sent in the push, which shows the notice id
        // reached the detail screen.
        assertEquals("メンテナンスのお知らせ", ((TextView) detailScreen.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void messageTargetsFollowTypeAndUrlAndNeedAnId() {
        AppStartTest.launch();
        FcmListenerService service = service();
        // no type: the coordinate tab; no title: the app's name
        service.onMessageReceived(message("message", "新作が入荷しました", "notificationId", "11"));
        // With no title the app name is used. With no notificationType the tap opens only
        // MainActivity.
        Notification main = shadowOf(notifications()).getNotification(11);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), shadowOf(main).getContentTitle().toString());
        List<Intent> opened = tap(main);
        assertEquals(1, opened.size());
        assertEquals(MainActivity.class.getName(), opened.get(0).getComponent().getClassName());

        // a type with a URL: the page, titled with the message
        String url = AppTestRunner.SERVER.baseUrl() + "/img/notice/5.png";
        service.onMessageReceived(message("title", "新作", "message", "新作アイテム", "notificationId", "12",
                "notificationType", "announcement", "contentUrl", url));
        opened = tap(shadowOf(notifications()).getNotification(12));
        // A type with contentUrl puts WebViewActivity above index 0. Its url is the contentUrl,
        // and its title is the message value, not the title value.
        assertEquals(WebViewActivity.class.getName(), opened.get(1).getComponent().getClassName());
        assertEquals(url, opened.get(1).getStringExtra("url"));
        assertEquals("新作アイテム", opened.get(1).getStringExtra("title"));

        // without notificationId nothing is shown
        int before = shadowOf(notifications()).size();
        service.onMessageReceived(message("title", "IDなし", "message", "表示されない"));
        assertEquals(before, shadowOf(notifications()).size());
    }
}
