package com.evnenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evnenix.data.gmo.CreditCardInformation;
import com.evnenix.data.gmo.GetTokenRequest;
import com.evnenix.ui.activities.LoginActivity;
import com.evnenix.ui.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test set-up for the plan area: a member of one's own, made on the replacement server over plain
 * HTTP (register, subscribe, rent), then logged in through the app's LoginActivity.
 */
final class Members {
    static final String PASSWORD = "password1";
    static final String CARD = "4111111111111111";
    private static final AtomicInteger SEQ = new AtomicInteger();

    final String email = "plan" + System.nanoTime() + "-" + SEQ.incrementAndGet() + "@example.com";
    private final Server server = new Server();

    /** A new free member (registered and logged in on the server's side only). */
    Members() {
        server.post("/users/register", null, "register", "true", "email", email, "password", PASSWORD, "name1", "試験",
                "name2", "花子", "yomi1", "シケン", "yomi2", "ハナコ", "gender", "2", "birthday", "19900101", "zip", "1000001",
                "pref", "東京都", "city", "千代田区", "address", "千代田1-1", "building", "", "tel", "0312345678");
    }

    /** Subscribes to the plan with the test card, as the app's GMO path does. */
    Members subscribe(String plan) {
        JsonObject gmo = server.get("/master/master").getAsJsonObject().getAsJsonObject("gmoToken");
        Map<String, String> params = new GetTokenRequest(new CreditCardInformation(CARD, "203012", "", "", 2))
                .buildParams(gmo.get("publicKey").getAsString(), gmo.get("shopId").getAsString(), gmo.get("publicKeyHash").getAsString());
        List<String> form = new ArrayList<>();
        params.forEach((k, v) -> { form.add(k); form.add(v); });
        JsonObject token = server.send(gmo.get("endPoint").getAsString(), null, form.toArray(new String[0])).getAsJsonObject();
        var tokens = token.getAsJsonObject("tokenObject").getAsJsonArray("token");
        server.post("/payment/plan-register", server.csrf(), "paymentType", "CARD", "register", "true", "planType", plan,
                "cardToken", tokens.get(0).getAsString(), "cardTokenForCheck", tokens.get(1).getAsString());
        return this;
    }

    /** Rents the first SKU in stock of each item and waits until the server has shipped them. */
    Members rent(long... itemIds) {
        StringJoiner skus = new StringJoiner(",");
        for (long id : itemIds) {
            for (JsonElement sku : server.get("/item-detail?id=" + id).getAsJsonObject().getAsJsonArray("itemdetails")) {
                if (sku.getAsJsonObject().get("stock").getAsInt() > 0) {
                    skus.add(sku.getAsJsonObject().get("id").getAsString());
                    break;
                }
            }
        }
        server.post("/rental/exec", server.csrf(), "skus", skus.toString(), "register", "true", "deliveryDate", "00000000",
                "deliveryTime", "TIME01", "addressId", server.get("/users/address").getAsJsonArray().get(0).getAsJsonObject().get("addressId").getAsString());
        long end = System.currentTimeMillis() + 10_000;
        while (server.get("/rental").toString().contains("SHIPMENT") && System.currentTimeMillis() < end) sleep(200);
        return this;
    }

    /** Applies for a skip of the plan (it starts once nothing is rented). */
    Members skip() {
        server.post("/payment/skip", server.csrf());
        return this;
    }

    /** Starts the app (masters), logs in through LoginActivity and opens the main screen it goes to. */
    MainActivity login() {
        Intent first = AppStartTest.launch();
        if (first.getComponent().getClassName().endsWith("TutorialActivity")) AppStartTest.launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        View root = login.getWindow().getDecorView();
        click(root, R.id.select_login_button);
        ((TextView) login.findViewById(R.id.mail)).setText(email);
        ((TextView) login.findViewById(R.id.pass)).setText(PASSWORD);
        click(root, R.id.login_button);
        return (MainActivity) start(login, MainActivity.class);
    }

    /** Waits for the activity the given one starts next, checks its class, and sets it up. */
    static Activity start(Activity from, Class<? extends Activity> expected) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Waits until the activity shows a fragment of the type in the container, and returns it. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        Wait.until(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container))
                && activity.getSupportFragmentManager().findFragmentById(R.id.container).getView() != null);
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Clicks the view after running the main looper (ButterKnife drops a second click in one frame). */
    static void click(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View v = root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        v.performClick();
    }

    /** The message of the dialog on top (an androidx AlertDialog of CustomDialogFragment). */
    static String dialogMessage() {
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses the positive button of the dialog on top. */
    static void dialogOk() {
        dialogMessage();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Reads from the server, in this member's session. */
    JsonElement get(String path) {
        return server.get(path);
    }

    /** Plain HTTP to the replacement server's API, in a session (cookie) of its own. */
    static final class Server {
        private final HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        private final String api = AppTestRunner.SERVER.baseUrl() + "/api/v1";

        JsonElement get(String path) {
            return call(HttpRequest.newBuilder(URI.create(api + path)).GET().build());
        }

        String csrf() {
            return get("/users/registerToken").getAsJsonObject().get("csrfToken").getAsString();
        }

        JsonElement post(String path, String csrf, String... form) {
            return send(api + path, csrf, form);
        }

        JsonElement send(String url, String csrf, String... form) {
            StringJoiner body = new StringJoiner("&");
            for (int i = 0; i < form.length; i += 2) {
                body.add(URLEncoder.encode(form[i], StandardCharsets.UTF_8) + "=" + URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
            }
            HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(body.toString()));
            if (csrf != null) b.header("Csrf-Token", csrf);
            return call(b.build());
        }

        private JsonElement call(HttpRequest request) {
            try {
                HttpResponse<String> r = http.send(request, HttpResponse.BodyHandlers.ofString());
                if (r.statusCode() != 200) throw new AssertionError(request.uri() + " -> " + r.statusCode() + " " + r.body());
                return JsonParser.parseString(r.body());
            } catch (java.io.IOException | InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
