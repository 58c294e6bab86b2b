package io.karte.android.tracking;

import java.util.Map;

import org.json.JSONObject;

/**
 * <p>
 * トラッキング操作を担うクラス
 * <ul>
 * <li>{@link #trackEventWithJson(String, JSONObject)}</li>
 * <li>{@link #trackEventWithValues(String, Map)}</li>
 * <li>{@link #trackEvent(String)}</li>
 * <li>{@link #setVisitorValues(Map)}</li>
 * </ul>
 * </p>
 */
public final class Tracker {

    /**
     * json形式をバリューに持つイベントを記録します。
     *
     * @param eventName イベント名
     * @param values    json形式のバリュー
     */
    public static void trackEventWithJson(final String eventName, final JSONObject values) {
        // JSON values take a different TrackingService entry than Map values.
        TrackingService.d(eventName, values, null);
    }

    /**
     * Mapオブジェクト形式のバリューを持つイベントを記録します。
     *
     * @param eventName イベント名
     * @param values    Mapをつかったバリュー
     */
    public static void trackEventWithValues(final String eventName, final Map<String, ?> values) {
        TrackingService.b(eventName, values, null);
    }

    /**
     * イベントを記録します。
     *
     * @param eventName イベント名
     */
    public static void trackEvent(final String eventName) {
        // Same entry as trackEventWithValues, with null in place of values.
        TrackingService.b(eventName, null, null);
    }

    /**
     * イベントを記録します。
     *
     * @param event イベント
     */
    public static void trackEventObject(final Event event) {
        // Passes null for the name, where trackEventObjectWithName passes its eventName.
        TrackingService.c(event, null, null);
    }

    /**
     * イベントを記録します。
     *
     * @param event     イベント
     * @param eventName 任意のイベント名
     */
    public static void trackEventObjectWithName(final Event event, final String eventName) {
        TrackingService.c(event, eventName, null);
    }

    /**
     * 画面の表示を記録します。
     *
     * @param viewName 画面名
     * @param title    画面のタイトル
     */
    public static void view(final String viewName, final String title) {
        TrackingService.e(viewName, title, null);
    }

    /**
     * userIdを設定します。
     *
     * @param userId  userId
     */
    public static void identify(final String userId) {
        TrackingService.g(userId, null, null, null);
    }

    /**
     * userIdとユーザーの値を設定します。
     *
     * @param userId  userId
     * @param values  Mapをつかったバリュー
     */
    public static void identify(final String userId, final Map<String, ?> values) {
        TrackingService.f(userId, values, null);
    }

    /**
     * userIdを設定します。
     *
     * @param userId  userId
     */
    public static void identify(final String userId, final String encrypt) {
        // encrypt is passed through alongside userId. The last two arguments are always null here.
        TrackingService.g(userId, encrypt, null, null);
    }

    /**
     * ビジターの値を設定します。
     *
     * @param values the visitor values.
     */
    public static void setVisitorValues(final Map<String, ?> values) {
        // Every method here passes null for its trailing TrackingService arguments.
        TrackingService.a(values, null);
    }
}
