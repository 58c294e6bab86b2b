/*
 * Receives an intent with a data URI, picks a destination screen from the URI's host and path,
 * starts it, and then finishes itself in onCreate. Most detail and plan screens go through
 * TaskStackBuilder, so a MainActivity tab sits beneath them; tab destinations start MainActivity
 * alone. The query parameters id, sku, returnId and url are read once up front and handed to the
 * chosen open method.
 */
package com.evnenix.ui.activities;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.evnenix.R;
import com.evnenix.data.type.LoginType;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.cancellation.CancellationPlanNoteActivity;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.mybox.returning.ReturnYamatoStatusType;
import com.evnenix.ui.mybox.returning.status.ReturnStatusActivity;
import com.evnenix.ui.plan.register.PlanRegisterActivity;
import com.evnenix.ui.plan.update.UpdatePlanActivity;

import java.util.ArrayList;

public class IntentReceiveActivity extends BaseActivity {

    /**
     * Puts the MY_BOX tab under the return status screen, which opens in the waiting-for-shipment
     * state with empty strings and an empty list; returnId is null when the link had none.
     */
    private void openReturnStatus(String returnId) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(MainActivity.newTabIntent(this, MainActivity.BottomMenu.MY_BOX));
        stackBuilder.addNextIntent(ReturnStatusActivity.createIntent(this, returnId, ReturnYamatoStatusType.WAITING_FOR_SHIPMENT.getCode(), "", "", new ArrayList<>()));
        // startActivities launches the whole stack as a new task in place of the current one.
        stackBuilder.startActivities();
    }

    private void openStyleDetail(Long styleId) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(MainActivity.newTabIntent(this, MainActivity.BottomMenu.COORDINATE));
        // styleId is 0L when parseIdFromUrl could not read a number, and null when the id query
        // parameter was missing.
        stackBuilder.addNextIntent(StyleDetailActivity.createIntent(this, styleId, null));
        stackBuilder.startActivities();
    }

    private void openCoordinate() {
        startActivity(MainActivity.newTabIntent(this, MainActivity.BottomMenu.COORDINATE));
    }

    private void openWebView(String url) {
        // url comes from the url query parameter and is null when that parameter is missing or
        // empty.
        startActivity(WebViewActivity.createIntent(this, url, ""));
    }

    private void finishOrOpenCoordinate() {
        // 画面スタックの最後に遷移した場合コーディネートのトップに、それ以外は直前の画面を開く
        if (isTaskRoot()) {
            openCoordinate();
        } else {
            finish();
        }
    }

    /**
     * Takes the last slash-separated segment of the whole URI and cuts it at the first ? or &, so
     * a URI ending in /456?ref=a yields 456. A trailing slash is ignored because split drops
     * trailing empty strings. An empty or non-numeric segment, such as 456#top, returns 0L instead
     * of throwing.
     */
    private Long parseIdFromUrl(String url) {
        String[] components = url.split("/");
        String idPart = components[components.length - 1];
        String[] tempParts = idPart.split("[?&]");
        String parsedId = tempParts[0];
        try {
            return Long.parseLong(parsedId);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Treats a missing parameter and an empty one alike, returning null for both.
     */
    private String getQueryString(Uri uri, String key) {
        String value = uri.getQueryParameter(key);
        return TextUtils.isEmpty(value) ? null : value;
    }

    /**
     * Returns null for missing, empty or non-numeric values, so a null result means no usable
     * number; a value such as -5 still parses.
     */
    private Long getQueryLong(Uri uri, String key) {
        String value = uri.getQueryParameter(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }


    private void openBrandDetail(Long brandId) {
        startActivity(MainActivity.newBrandIntent(this, brandId));
    }

    private void openItemDetail(Long styleId, Long styleItemId) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(MainActivity.newTabIntent(this, MainActivity.BottomMenu.COORDINATE));
        stackBuilder.addNextIntent(StyleItemDetailActivity.createIntent(this, styleId, styleItemId, null, null));
        stackBuilder.startActivities();
    }

    private void openItemList() {
        startActivity(MainActivity.newTabIntent(this, MainActivity.BottomMenu.ITEM));
    }

    private void openLogin() {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(MainActivity.newTabIntent(this, MainActivity.BottomMenu.COORDINATE));
        stackBuilder.addNextIntent(LoginActivity.createIntent(this, true));
        stackBuilder.startActivities();
    }

    private void openCancellationNote() {
        startActivity(CancellationPlanNoteActivity.createIntent(this));
    }

    private void openPlanRegister() {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(MainActivity.newTabIntent(this, MainActivity.BottomMenu.COORDINATE));
        stackBuilder.addNextIntent(PlanRegisterActivity.createIntent(this));
        stackBuilder.startActivities();
    }

    private void openPlanUpdate() {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(MainActivity.newTabIntent(this, MainActivity.BottomMenu.COORDINATE));
        stackBuilder.addNextIntent(UpdatePlanActivity.newIntent(this));
        stackBuilder.startActivities();
    }


    private void openCoordinateHome() {
        startActivity(MainActivity.newTabIntent(this, MainActivity.BottomMenu.COORDINATE));
    }

    private void openMyBox() {
        startActivity(MainActivity.newTabIntent(this, MainActivity.BottomMenu.MY_BOX));
    }

    /**
     * Created in onCreate before routing, and read only by the plan registration branch.
     */
    SharedPreferenceHelper preferenceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intent_receive);
        preferenceHelper = new SharedPreferenceHelper(this);

        final Intent intent = getIntent();
        // The intent must carry a hierarchical data URI with a host and path, since the query
        // reads and the host and path tests below use them directly.
        final Uri uri = intent.getData();
        final Long queryId = getQueryLong(uri, "id");
        final Long querySku = getQueryLong(uri, "sku");
        final String returnId = getQueryString(uri, "returnId");
        final String url = getQueryString(uri, "url");

        final String contentCoord = getString(R.string.coord_custom_host);
        final String contentItem = getString(R.string.item_custom_host);
        final String contentMyBox = getString(R.string.rentalbox_host);
        final String yamatoRegisterFinishHost = getString(R.string.register_finish_host);
        final String brandHost = getString(R.string.brand_host);
        final String closeHost = getString(R.string.close_host);
        final String yamatoRegisterFinishQuery = getString(R.string.yamato_register_finish);
        final String planRegister = getString(R.string.plan_register);
        final String planChange = getString(R.string.plan_change);
        final String planCancellation = getString(R.string.plan_cancellation);
        final String webView = getString(R.string.web_view);

        // The branches below are tried in order and the first match wins, so their order is part
        // of the routing rules.
        String host = uri.getHost();
        String path = uri.getPath();

        // ホスト名とパスに応じて遷移先の画面を振り分ける
        if (path.contains("web") && path.contains(contentCoord)) {
            // Web-style links carry the id as the last path segment rather than as a query
            // parameter, so the id is taken from parseIdFromUrl.
            openStyleDetail(parseIdFromUrl(uri.toString()));
        } else if (path.contains("web") && path.contains(contentItem)) {
            openItemDetail(parseIdFromUrl(uri.toString()), null);
        } else if (host.contains(contentCoord) || path.contains(contentCoord)) {
            // Here the id comes from the id query parameter and may be null.
            openStyleDetail(queryId);
        } else if (host.contains(contentItem) && queryId == null) {
            // Reached only when the item host has no usable id; an item host with an id falls to
            // the next branch and opens the detail screen.
            openItemList();
        } else if (host.contains(contentItem) || path.contains(contentItem)) {
            openItemDetail(queryId, querySku);
        } else if (host.contains(contentMyBox)) {
            openMyBox();
        } else if (host.contains(yamatoRegisterFinishHost)) {
            // An exact host match opens the return status; any other host that merely contains the
            // register-finish marker goes to the coordinate home.
            if (host.equals((yamatoRegisterFinishQuery))) {
                openReturnStatus(returnId);
            } else {
                openCoordinateHome();
            }
        } else if (host.contains(brandHost) && queryId != null) {
            // A brand host without a usable id skips this branch and continues through the later
            // host checks, reaching the coordinate tab if nothing else matches.
            openBrandDetail(queryId);
        } else if (host.contains(closeHost)) {
            finishOrOpenCoordinate();
        } else if (host.contains(planRegister)) {
            LoginType loginType = preferenceHelper.getLoginType();
            switch (loginType) {
                // ログインしてない場合はログイン画面へ遷移
                case FREE:
                    openLogin();
                    break;
                // ログインしてたらプラン登録画面へ遷移
                case LOGIN:
                    openPlanRegister();
                    break;
                // vipとか会員はコーディネートへ遷移
                case VIP:
                case CONTRACT:
                case CANCEL:
                    openCoordinate();
                    break;
                // A login type outside the listed cases opens nothing, so the activity simply
                // finishes.
                default:
                    break;
            }
        } else if (host.contains(planChange)) {
            openPlanUpdate();
        } else if(host.contains(planCancellation)) {
            openCancellationNote();
        } else if(host.contains(webView)) {
            openWebView(url);
        } else {
            openCoordinate();
        }
        // Runs after every branch, including those that start a task stack, so this activity is
        // gone once routing has started the next screen.
        finish();
    }

}
