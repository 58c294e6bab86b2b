package com.evnenix;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A member of its own for each test: signs up on the replacement server over plain HTTP, takes the
 * basic plan (carrier payment) and rents items until they are shipped (RENTAL). The app then logs in
 * with {@link #email} / {@link #PASSWORD} through its own login screen.
 */
final class ReturnsFixture {
    static final String PASSWORD = Members.PASSWORD;
    private static final AtomicInteger SEQ = new AtomicInteger();

    final String email = "ret" + System.nanoTime() + "-" + SEQ.incrementAndGet() + "@example.com";
    private final Members.Server server = new Members.Server();

    /** A new paying member renting {@code count} in-stock items, all shipped. */
    static ReturnsFixture memberRenting(int count) {
        ReturnsFixture f = new ReturnsFixture();
        f.server.post("/users/register", null, "register", "true", "email", f.email, "password", PASSWORD,
                "name1", "返却", "name2", "花子", "yomi1", "ヘンキャク", "yomi2", "ハナコ", "zip", "1500001", "pref", "東京都",
                "city", "渋谷区", "address", "神宮前1-2-3", "building", "", "tel", "09011112222");
        f.server.post("/payment/plan-register", f.server.csrf(), "paymentType", "CARRIER", "register", "true",
                "planType", "BASIC", "carrierType", "DOCOMO");
        String addressId = f.server.get("/users/address").getAsJsonArray().get(0).getAsJsonObject()
                .get("addressId").getAsString();
        f.server.post("/rental/exec", f.server.csrf(), "skus", f.inStock(count), "addressId", addressId,
                "deliveryDate", "00000000", "deliveryTime", "TIME01", "register", "true", "orderMethod", "RENTAL",
                "coordinateId", "0");
        long end = System.currentTimeMillis() + 15_000;
        while (f.count("RENTAL") < count) {
            if (System.currentTimeMillis() > end) throw new AssertionError("items not shipped");
            Members.sleep(200);
        }
        return f;
    }

    /** Adds a delivery address in the member's list (after the home address). */
    void addAddress(String name1, String name2, String address) {
        server.post("/users/address/modify", null, "register", "true", "name1", name1, "name2", name2, "zip", "5300001",
                "pref", "大阪府", "city", "大阪市北区", "address", address, "building", "", "tel", "0612345678");
    }

    /** Requests a return of every rented item, as the return screens would (a pickup takes the first collect date). */
    void returnAll(String way) {
        StringBuilder ids = new StringBuilder();
        for (JsonElement e : server.get("/rental").getAsJsonArray()) {
            if ("RENTAL".equals(e.getAsJsonObject().get("orderStatus").getAsString())) {
                ids.append(ids.length() == 0 ? "" : ",").append(e.getAsJsonObject().get("id").getAsInt());
            }
        }
        com.google.gson.JsonObject date = server.get("/master/collect-date").getAsJsonObject()
                .getAsJsonArray("dates").get(0).getAsJsonObject();
        server.post("/return/exec", null, "orderIds", ids.toString(), "returnWay", way, "register", "true",
                "name1", "返却", "name2", "花子", "zip", "1500001", "pref", "東京都", "city", "渋谷区", "address", "神宮前1-2-3",
                "tel", "09011112222", "collect", date.get("code").getAsString(),
                "collectTime", date.getAsJsonArray("times").get(0).getAsJsonObject().get("code").getAsString());
    }

    /** How many of the member's orders are in the given status (RENTAL, WAIT_RETURN, …). */
    int count(String status) {
        int n = 0;
        for (JsonElement e : server.get("/rental").getAsJsonArray()) {
            if (status.equals(e.getAsJsonObject().get("orderStatus").getAsString())) n++;
        }
        return n;
    }

    /** The member's open returns, as /return/yamatoStatuses gives them. */
    JsonArray returns() {
        return server.get("/return/yamatoStatuses").getAsJsonArray();
    }

    private String inStock(int count) {
        StringBuilder all = new StringBuilder();
        for (int item = 1001; item <= 1030; item++) {
            for (int size = 1; size <= 3; size++) all.append(all.length() == 0 ? "" : ",").append(item * 100 + size);
        }
        JsonArray soldOut = server.get("/rental/check?skus=" + all).getAsJsonObject().getAsJsonArray("skus");
        StringBuilder skus = new StringBuilder();
        int n = 0;
        for (String sku : all.toString().split(",")) {
            if (n < count && !soldOut.toString().matches(".*\\b" + sku + "\\b.*")) {
                skus.append(n++ == 0 ? "" : ",").append(sku);
            }
        }
        return skus.toString();
    }
}
