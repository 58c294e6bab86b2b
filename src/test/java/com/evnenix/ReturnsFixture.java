package com.evnenix;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A member of its own for each test: signs up on the replacement server over plain HTTP, takes the
 * basic plan (carrier payment) and rents items until they are shipped (RENTAL). The app then logs in
 * with {@link #email} / {@link #PASSWORD} through its own login screen.
 */
final class ReturnsFixture {
    static final String PASSWORD = "password1";
    private static final AtomicInteger SEQ = new AtomicInteger();

    final String email = "ret" + System.nanoTime() + "-" + SEQ.incrementAndGet() + "@example.com";
    private final String api = System.getProperty("api.endpoint");
    private String cookie;

    /** A new paying member renting {@code count} in-stock items, all shipped. */
    static ReturnsFixture memberRenting(int count) {
        ReturnsFixture f = new ReturnsFixture();
        f.call("POST", "/users/register", null, "register", "true", "email", f.email, "password", PASSWORD,
                "name1", "返却", "name2", "花子", "yomi1", "ヘンキャク", "yomi2", "ハナコ", "zip", "1500001", "pref", "13",
                "city", "渋谷区", "address", "神宮前1-2-3", "building", "", "tel", "09011112222");
        f.call("POST", "/payment/plan-register", f.csrf(), "paymentType", "CARRIER", "register", "true",
                "planType", "BASIC", "carrierType", "DOCOMO");
        String addressId = f.call("GET", "/users/address", null).getAsJsonArray().get(0).getAsJsonObject()
                .get("addressId").getAsString();
        f.call("POST", "/rental/exec", f.csrf(), "skus", f.inStock(count), "addressId", addressId,
                "deliveryDate", "00000000", "deliveryTime", "TIME01", "register", "true", "orderMethod", "RENTAL",
                "coordinateId", "0");
        long end = System.currentTimeMillis() + 15_000;
        while (f.count("RENTAL") < count) {
            if (System.currentTimeMillis() > end) throw new AssertionError("items not shipped");
            sleep();
        }
        return f;
    }

    /** Adds a delivery address in the member's list (after the home address). */
    void addAddress(String name1, String name2, String address) {
        call("POST", "/users/address/modify", null, "register", "true", "name1", name1, "name2", name2, "zip", "5300001",
                "pref", "27", "city", "大阪市北区", "address", address, "building", "", "tel", "0612345678");
    }

    /** Requests a return of every rented item, as the return screens would (a pickup takes the first collect date). */
    void returnAll(String way) {
        StringBuilder ids = new StringBuilder();
        for (JsonElement e : call("GET", "/rental", null).getAsJsonArray()) {
            if ("RENTAL".equals(e.getAsJsonObject().get("orderStatus").getAsString())) {
                ids.append(ids.length() == 0 ? "" : ",").append(e.getAsJsonObject().get("id").getAsInt());
            }
        }
        com.google.gson.JsonObject date = call("GET", "/master/collect-date", null).getAsJsonObject()
                .getAsJsonArray("dates").get(0).getAsJsonObject();
        call("POST", "/return/exec", null, "orderIds", ids.toString(), "returnWay", way, "register", "true",
                "name1", "返却", "name2", "花子", "zip", "1500001", "pref", "13", "city", "渋谷区", "address", "神宮前1-2-3",
                "tel", "09011112222", "collect", date.get("code").getAsString(),
                "collectTime", date.getAsJsonArray("times").get(0).getAsJsonObject().get("code").getAsString());
    }

    /** How many of the member's orders are in the given status (RENTAL, WAIT_RETURN, …). */
    int count(String status) {
        int n = 0;
        for (JsonElement e : call("GET", "/rental", null).getAsJsonArray()) {
            if (status.equals(e.getAsJsonObject().get("orderStatus").getAsString())) n++;
        }
        return n;
    }

    /** The member's open returns, as /return/yamatoStatuses gives them. */
    JsonArray returns() {
        return call("GET", "/return/yamatoStatuses", null).getAsJsonArray();
    }

    private String inStock(int count) {
        StringBuilder all = new StringBuilder();
        for (int item = 1001; item <= 1030; item++) {
            for (int size = 1; size <= 3; size++) all.append(all.length() == 0 ? "" : ",").append(item * 100 + size);
        }
        JsonArray soldOut = call("GET", "/rental/check?skus=" + all, null).getAsJsonObject().getAsJsonArray("skus");
        StringBuilder skus = new StringBuilder();
        int n = 0;
        for (String sku : all.toString().split(",")) {
            if (n < count && !soldOut.toString().matches(".*\\b" + sku + "\\b.*")) {
                skus.append(n++ == 0 ? "" : ",").append(sku);
            }
        }
        return skus.toString();
    }

    private String csrf() {
        return call("GET", "/users/registerToken", null).getAsJsonObject().get("csrfToken").getAsString();
    }

    private JsonElement call(String method, String path, String csrf, String... form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(api + path).openConnection();
            c.setRequestMethod(method);
            if (cookie != null) c.setRequestProperty("Cookie", cookie);
            if (csrf != null) c.setRequestProperty("Csrf-Token", csrf);
            if (method.equals("POST")) {
                StringBuilder body = new StringBuilder();
                for (int i = 0; i < form.length; i += 2) {
                    body.append(i == 0 ? "" : "&").append(form[i]).append('=')
                            .append(URLEncoder.encode(form[i + 1], "UTF-8"));
                }
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = c.getResponseCode();
            String set = c.getHeaderField("Set-Cookie");
            if (set != null) cookie = set.split(";")[0];
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            String text = buf.toString(StandardCharsets.UTF_8);
            if (status != 200) throw new AssertionError(method + " " + path + ": " + status + " " + text);
            return new Gson().fromJson(text, JsonElement.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
