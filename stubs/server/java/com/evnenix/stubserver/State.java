/*
 * Stand-in for the app's backend, written for local runs and tests (not the real service).
 * State: everything that changes: users and sessions, addresses, favourites, contracts and cards,
 * orders and returns, GMO tokens, coupons, notices, DMP log. tick() applies the server's clock rules
 * before each request:
 *   - SHIPMENT/CONFIRM orders older than shipDelayMs are shipped (RENTAL);
 *   - reservations (RESERVE) become CONFIRM when a rental frame is free, and are cancelled after 7 days;
 *   - returns step through ACCEPTED, DELIVERING, IN_PROCESS_OF_RETURN to returned every returnStepMs (if > 0);
 *   - a pickup not collected within stub.pickupCallMs (if > 0) waits for the member's call (WAITING_FOR_CALL);
 *   - skips start once nothing is rented and end at their end date; plans renew (or end after
 *     cancellation) at the renewal date.
 */
package com.evnenix.stubserver;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {
    static final long DAY_MS = 24L * 60 * 60 * 1000;
    static final List<String> OCCUPYING = List.of("SHIPMENT", "PREPARATION", "CONFIRM", "RENTAL");
    static final String[] RETURN_STEPS = {"WAITING_FOR_SHIPMENT", "ACCEPTED", "DELIVERING", "IN_PROCESS_OF_RETURN"};

    enum Plan {
        LIGHT("ライトプラン", 1, 2980), BASIC("ベーシックプラン", 3, 5800), STANDARD("スタンダードプラン", 4, 7800),
        PREMIUM("プレミアムプラン", 5, 9800);

        final String label;
        final int frames, price;

        Plan(String label, int frames, int price) {
            this.label = label;
            this.frames = frames;
            this.price = price;
        }

        static Plan of(String name) {
            if ("SUBSCRIPTION_39".equals(name)) return BASIC;
            for (Plan p : values()) if (p.name().equals(name)) return p;
            return null;
        }
    }

    static final class Address {
        String id, name1, name2, zip, pref, city, address, building, tel;
        boolean home;

        Map<String, Object> view() {
            return J.o("homeFlg", home, "addressId", id, "name1", name1, "name2", name2, "zip", zip, "pref", pref,
                    "city", city, "address", address, "building", building, "tel", tel);
        }
    }

    static final class Card {
        long id;
        String masked, year, month;

        Map<String, Object> view(boolean plan) {
            return J.o("planPaymentFlg", plan, "subCardId", id, "cardNo", masked, "limitYear", year, "limitMonth", month);
        }
    }

    static final class User {
        final long id;
        String email, password, yomi1, yomi2, gender, birthday;
        String pointcardNo, pinCode, mailMagazine = "1", trackingId, authToken, introCode;
        LocalDate createdAt = J.today();
        final List<Address> addresses = new ArrayList<>();
        final Set<Long> favSkus = new LinkedHashSet<>(), favCoords = new LinkedHashSet<>(), favStaff = new LinkedHashSet<>();
        final Set<Long> restock = new LinkedHashSet<>();
        // contract
        String memberType = "FREE", contractState = "NONE", skipStatus = "NONE", paymentType, carrierType;
        Plan plan, futurePlan;
        boolean sub39, canceledFlg, everPaid;
        Long planCardId;
        final List<Card> cards = new ArrayList<>();
        LocalDate joinDate, renewal, skipStart, skipEnd, skipExtStart;
        String couponCode;
        boolean couponUsed;
        final List<Map<String, Object>> payments = new ArrayList<>(), purchases = new ArrayList<>();
        int points, purchaseTotal;
        Map<String, Object> lastPurchase;
        String lastDate, lastTime;

        User(long id) {
            this.id = id;
            trackingId = "TR" + J.hex(8);
            authToken = J.hex(16);
            introCode = "FRIEND" + (1000 + id);
        }

        /** A paying member whose contract still runs (cancelled contracts run to their end date). */
        boolean paying() {
            return ("PAY".equals(memberType) || "VIP".equals(memberType))
                    && ("CONTRACTED".equals(contractState) || "CANCELATION".equals(contractState));
        }

        int frames() {
            return paying() && plan != null ? plan.frames : 0;
        }

        boolean skipping() {
            return "SKIPPING".equals(skipStatus) || "EXTENSION".equals(skipStatus);
        }

        Card card(Long cardId) {
            for (Card c : cards) if (cardId != null && c.id == cardId) return c;
            return null;
        }

        Address address(String addressId) {
            for (Address a : addresses) if (a.id.equals(addressId)) return a;
            return null;
        }

        Address home() {
            return addresses.get(0);
        }

        /** User: the profile, with the home address. */
        Map<String, Object> view() {
            Map<String, Object> m = home().view();
            m.keySet().removeAll(List.of("homeFlg", "addressId"));
            m.putAll(J.o("email", email, "yomi1", yomi1, "yomi2", yomi2, "gender", gender, "birthday", birthday,
                    "pointcardNo", pointcardNo, "pinCode", pinCode, "mailMagazine", mailMagazine));
            return m;
        }
    }

    record Session(String id, long userId, Set<String> csrf) {
    }

    static final class Order {
        int id, coordinateId;
        User user;
        Catalog.Sku sku;
        String status, deliveryDate, deliveryTime;
        Map<String, Object> address;
        long createdAt, readyAt, closedAt;
        boolean reserveFlg;
        Ret ret;

        boolean is(String s) {
            return s.equals(status);
        }
    }

    static final class Ret {
        int id, step;
        User user;
        final List<Order> orders = new ArrayList<>();
        String way, denpyoNo, receiptNo, password, collectDate, collectTime;
        Map<String, Object> pickup;
        long createdAt;
        boolean waitingForCall;

        String status() {
            return waitingForCall ? "WAITING_FOR_CALL" : RETURN_STEPS[Math.min(step, RETURN_STEPS.length - 1)];
        }
    }

    /** A card token issued by the GMO stand-in; the tokens of one request share a group. */
    static final class Token {
        String group, cardNo, year, month;
        long expires;
        boolean used;
    }

    record Coupon(long id, String code, String message, List<String> plans, int yenOff, int percentOff, User owner) {
        int discounted(int priceTax) {
            return Math.max(0, priceTax * (100 - percentOff) / 100 - yenOff);
        }
    }

    final String baseUrl;
    final long shipDelayMs, returnStepMs;
    final Catalog cat;
    final KeyPair rsa;
    final String shopId = "stubshop0001", keyHash;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Ret> returns = new ArrayList<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final List<Map<String, Object>> notices = new ArrayList<>();
    final List<Map<String, Object>> dmpLog = new ArrayList<>();
    final Map<String, Map<String, Object>> devices = new HashMap<>();
    private int nextUser = 1, nextOrder = 5001, nextReturn = 301, nextCard = 11, nextAddress = 1;

    State(String baseUrl, long shipDelayMs, long returnStepMs) {
        this.baseUrl = baseUrl;
        this.shipDelayMs = shipDelayMs;
        this.returnStepMs = returnStepMs;
        this.cat = new Catalog(baseUrl);
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            rsa = g.generateKeyPair();
            keyHash = J.hexOf(MessageDigest.getInstance("SHA-256").digest(rsa.getPublic().getEncoded()));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        coupons.put("WELCOME1000", new Coupon(1, "WELCOME1000", "2ヶ月目の月額料金から1,000円引き", null, 1000, 0, null));
        coupons.put("BASIC50", new Coupon(2, "BASIC50", "ベーシックプランの2ヶ月目が半額", List.of("BASIC", "SUBSCRIPTION_39"), 0, 50, null));
        seedNotices();
        seedUsers();
    }

    // ---- seed ----

    private void seedNotices() {
        long now = System.currentTimeMillis();
        String[][] rows = {{"10", "サービスからのお知らせ", "いつもご利用いただきありがとうございます。", null},
                {"5", "新作アイテムが入荷しました", null, baseUrl + "/img/notice/5.png"},
                {"2", "メンテナンスのお知らせ", "深夜2時から4時まで一部機能をお休みします。", null},
                {"0", "お友だち紹介キャンペーン", "ご紹介でお友だちの2ヶ月目の月額料金を500円引きにします。", null}};
        for (int i = 0; i < rows.length; i++) {
            long at = now - Long.parseLong(rows[i][0]) * DAY_MS - 60 * 60 * 1000;
            notices.add(J.o("id", (long) (i + 1), "title", rows[i][1], "contentText", rows[i][2], "contentUrl", rows[i][3],
                    "createdAt", J.minutes(at), "read", false, "at", at));
        }
    }

    private void seedUsers() {
        User m = newUser("member@example.com", "password1");
        person(m, "ヤマダ", "ハナコ", "2", "19900415");
        setHome(m, address("山田", "花子", "1500001", "東京都", "渋谷区", "神宮前1-2-3", "青山ハイツ101", "09012345678"));
        Card card = addCard(m, "4111111111111111", "2030", "12");
        LocalDate joined = J.today().minusDays(40);
        contract(m, Plan.BASIC, false, "CARD", null, card.id, joined, 0, "初月無料");
        m.favCoords.add(2L);
        cat.coord(2, false).favs++;
        m.favSkus.add(cat.items.get(2).skus.get(0).id);
        cat.items.get(2).favs++;
        long now = System.currentTimeMillis();
        for (long itemId : new long[]{1002, 1004, 1011}) {
            Catalog.Sku sku = null;
            for (Catalog.Sku s : cat.item(itemId).skus) if (sku == null && s.stock > 0) sku = s;
            Order o = newOrder(m, sku, "RENTAL", Catalog.deliveryDates().get(0), null, 0);
            o.createdAt = o.readyAt = now - 20 * DAY_MS;
            o.deliveryDate = J.ymd(J.today().minusDays(18));
            o.status = itemId == 1011 ? "RETURN" : "RENTAL";
            if (o.is("RETURN")) {
                sku.stock++;
                o.closedAt = now - 10 * DAY_MS;
            }
        }
        m.points = 120;
        m.purchaseTotal = 12000;

        User f = newUser("free@example.com", "password1");
        person(f, "スズキ", "イチロウ", "1", "19850920");
        setHome(f, address("鈴木", "一郎", "5300001", "大阪府", "大阪市北区", "梅田2-4-6", "", "0612345678"));
    }

    void person(User u, String yomi1, String yomi2, String gender, String birthday) {
        u.yomi1 = yomi1;
        u.yomi2 = yomi2;
        u.gender = gender;
        u.birthday = birthday;
    }

    /** An address from name1, name2, zip, pref, city, address, building, tel. */
    Address address(String... v) {
        Address a = newAddress();
        a.name1 = v[0];
        a.name2 = v[1];
        a.zip = v[2];
        a.pref = v[3];
        a.city = v[4];
        a.address = v[5];
        a.building = v[6];
        a.tel = v[7];
        return a;
    }

    /** Makes the address the user's home (the profile address, first in the list). */
    void setHome(User u, Address a) {
        a.home = true;
        if (!u.addresses.isEmpty() && u.addresses.get(0).home) {
            a.id = u.addresses.get(0).id;
            u.addresses.set(0, a);
        } else {
            u.addresses.add(0, a);
        }
    }

    // ---- factories ----

    User newUser(String email, String password) {
        User u = new User(nextUser++);
        u.email = email;
        u.password = password;
        users.put(u.id, u);
        coupons.put(u.introCode, new Coupon(1000 + u.id, u.introCode, "お友だち紹介：2ヶ月目の月額料金から500円引き", null, 500, 0, u));
        return u;
    }

    Address newAddress() {
        Address a = new Address();
        a.id = "A" + nextAddress++;
        return a;
    }

    Session newSession(User u) {
        Session s = new Session(J.hex(20), u.id, new LinkedHashSet<>());
        sessions.put(s.id(), s);
        return s;
    }

    Card addCard(User u, String cardNo, String year, String month) {
        Card c = new Card();
        c.id = nextCard++;
        c.masked = cardNo.contains("*") ? cardNo : J.mask(cardNo);
        c.year = year;
        c.month = month;
        u.cards.add(c);
        return c;
    }

    Order newOrder(User u, Catalog.Sku sku, String status, Map<String, Object> date, Map<String, Object> address, int coordinateId) {
        Order o = new Order();
        o.id = nextOrder++;
        o.user = u;
        o.sku = sku;
        o.status = status;
        o.reserveFlg = status.equals("RESERVE");
        o.deliveryDate = (String) date.get("code");
        o.deliveryTime = "TIME01";
        o.address = address != null ? address : u.addresses.get(0).view();
        o.coordinateId = coordinateId;
        o.createdAt = o.readyAt = System.currentTimeMillis();
        sku.stock--;
        orders.add(o);
        return o;
    }

    Ret newReturn(User u, String way) {
        Ret r = new Ret();
        r.id = nextReturn++;
        r.user = u;
        r.way = way;
        r.createdAt = System.currentTimeMillis();
        r.receiptNo = J.number(10);
        r.password = J.number(4);
        returns.add(r);
        return r;
    }

    /** Starts a contract on the date: PAY/CONTRACTED, the first month's charge, then monthly renewals. */
    void contract(User u, Plan plan, boolean sub39, String paymentType, String carrier, Long cardId, LocalDate from,
                  int firstTax, String note) {
        u.memberType = "PAY";
        u.contractState = "CONTRACTED";
        u.plan = u.futurePlan = plan;
        u.sub39 = sub39;
        u.paymentType = paymentType;
        u.carrierType = carrier;
        u.planCardId = cardId;
        u.canceledFlg = false;
        u.everPaid = true;
        u.joinDate = from;
        u.renewal = from.plusMonths(1);
        u.payments.add(0, paymentRow(u, from, plan, firstTax, note));
        while (!u.renewal.isAfter(J.today())) {
            u.payments.add(0, renewalRow(u, u.renewal));
            u.renewal = u.renewal.plusMonths(1);
        }
    }

    /** The monthly charge: nothing while skipping; an unused coupon discounts the first paid month. */
    private Map<String, Object> renewalRow(User u, LocalDate from) {
        if (u.skipping()) return paymentRow(u, from, u.plan, 0, "スキップ中のため請求はありません");
        int price = J.withTax(PaymentApi.monthly(u));
        Coupon c = u.couponCode == null || u.couponUsed ? null : coupons.get(u.couponCode);
        u.couponUsed = u.couponCode != null;
        if (c == null) return paymentRow(u, from, u.plan, price, null);
        return paymentRow(u, from, u.plan, c.discounted(price), "クーポン " + c.code() + "（" + c.message() + "）");
    }

    Map<String, Object> paymentRow(User u, LocalDate from, Plan plan, int amountTax, String note) {
        int amount = amountTax * 100 / 110;
        return J.o("paymentMonth", from.getYear() + "年" + from.getMonthValue() + "月", "useStartDate", J.slash(from),
                "amountTaxCount", "1件", "total", amountTax, "amount", amount, "fee", 0, "postageTax", 0, "point", 0,
                "tax", amountTax - amount, "amountWithTax", amountTax, "amountTax", amountTax,
                "amountTaxNote", plan.label + " 月額料金（税込）", "amountNote", note);
    }

    // ---- queries ----

    User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    List<Order> orders(User u) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) if (o.user == u) out.add(o);
        return out;
    }

    /** How many of the user's orders are in one of the statuses. */
    int count(User u, List<String> statuses) {
        int n = 0;
        for (Order o : orders(u)) if (statuses.contains(o.status)) n++;
        return n;
    }

    int occupied(User u) {
        return count(u, OCCUPYING);
    }

    /** The user's order with this id, or a 300 error. */
    Order order(User u, long id) {
        for (Order o : orders) if (o.user == u && o.id == id) return o;
        throw ApiError.bad("注文が見つかりません（" + id + "）");
    }

    Ret ret(User u, String id) {
        for (Ret r : returns) if (r.user == u && String.valueOf(r.id).equals(id)) return r;
        throw new ApiError(404, "返却の受付が見つかりません");
    }

    // ---- clock ----

    void tick() {
        long now = System.currentTimeMillis();
        for (Order o : orders) {
            if ((o.is("SHIPMENT") || o.is("CONFIRM")) && now - o.readyAt >= shipDelayMs) {
                o.status = "RENTAL";
            } else if (o.is("RESERVE") && now - o.createdAt >= 7 * DAY_MS) {
                close(o, "CANCEL", now);
            }
        }
        long pickupCallMs = Long.getLong("stub.pickupCallMs", 0L);
        for (Ret r : returns) {
            r.waitingForCall |= pickupCallMs > 0 && r.way.equals("YAMATO_PICK_UP") && r.step == 0
                    && now - r.createdAt >= pickupCallMs;
        }
        if (returnStepMs > 0) {
            for (Ret r : new ArrayList<>(returns)) {
                if (r.waitingForCall) continue;
                r.step = (int) Math.min(RETURN_STEPS.length, (now - r.createdAt) / returnStepMs);
                if (r.step == RETURN_STEPS.length) {
                    for (Order o : r.orders) close(o, "RETURN", now);
                    returns.remove(r);
                }
            }
        }
        for (User u : users.values()) {
            confirmReservations(u, now);
            contractClock(u, J.today());
        }
    }

    void close(Order o, String status, long now) {
        o.status = status;
        o.closedAt = now;
        if (!status.equals("PURCHASE")) o.sku.stock++;
    }

    private void confirmReservations(User u, long now) {
        int free = u.skipping() ? 0 : u.frames() - occupied(u);
        for (Order o : orders(u)) {
            if (free > 0 && o.is("RESERVE")) {
                o.status = "CONFIRM";
                o.readyAt = now;
                free--;
            }
        }
    }

    private void contractClock(User u, LocalDate today) {
        if ("APPLYING".equals(u.skipStatus) && occupied(u) == 0) startSkip(u, today);
        if (u.skipping() && today.isAfter(u.skipEnd)) endSkip(u);
        while (u.renewal != null && !today.isBefore(u.renewal)) {
            if ("CANCELATION".equals(u.contractState)) {
                u.memberType = "FREE";
                u.contractState = "CANCELED";
                u.plan = u.futurePlan = null;
                u.renewal = null;
                u.skipStatus = "NONE";
                return;
            }
            u.plan = u.futurePlan;
            u.payments.add(0, renewalRow(u, u.renewal));
            u.renewal = u.renewal.plusMonths(1);
        }
    }

    void endSkip(User u) {
        u.skipStatus = "NONE";
        u.skipStart = u.skipEnd = u.skipExtStart = null;
    }

    void startSkip(User u, LocalDate today) {
        u.skipStatus = "SKIPPING";
        u.skipStart = today;
        u.skipEnd = skipEnd(today);
    }

    /** A skip lasts a month. */
    static LocalDate skipEnd(LocalDate start) {
        return start.plusMonths(1).minusDays(1);
    }

    /** An extension adds a month. */
    static LocalDate extendedEnd(LocalDate end) {
        return end.plusMonths(1);
    }
}
