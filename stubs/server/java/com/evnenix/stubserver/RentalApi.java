/*
 * Stand-in for the app's backend, written for local runs and tests (not the real service).
 * RentalApi: rentals (stock, plan frames → 413, reservations and their cancel), order history,
 * returns (all return ways, pickup, invoice number, Yamato statuses, codes and settlement, cancel)
 * and purchases of rented items (amounts, points, history).
 */
package com.evnenix.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.evnenix.stubserver.ApiError.require;

final class RentalApi {
    /** Rented items sell at this discount off the list price. */
    static final int USED_DISCOUNT = 20;
    static final Map<String, Object> TRANSITION = J.o("tranComplete", true, "tranTakeOver", J.o("params", J.o()));

    private final State s;

    RentalApi(State s) {
        this.s = s;
    }

    void register(StubServer.Routes r) {
        String a = StubServer.API;
        r.get(a + "/rental", q -> rentals(q.user()));
        r.get(a + "/rental/check", this::check);
        r.post(a + "/rental/exec", this::exec);
        r.post(a + "/rental/cancel", this::cancel);
        r.get(a + "/rental/frame-check", q -> {
            State.User u = q.userOrNull(); // a guest's item detail asks too: no frames are taken
            return J.o("maxRentalFlg", u != null && u.paying() && s.occupied(u) >= u.frames());
        });
        r.get(a + "/rental/delivery-time", this::deliveryTime);
        r.get(a + "/orderhistory", this::history);
        r.post(a + "/return/exec", this::returnExec);
        r.post(a + "/return/cancel", q -> cancelReturn(q, false));
        r.post(a + "/return/pickUpCancel", q -> cancelReturn(q, true));
        r.get(a + "/return/yamatoStatuses", this::yamatoStatuses);
        r.get(a + "/return/yamatoCode", this::yamatoCode);
        r.post(a + "/return/yamatoSettlement", q -> {
            s.ret(q.user(), q.need("returnId", "返却番号"));
            return TRANSITION;
        });
        r.get(a + "/purchase/method", this::purchaseMethod);
        r.get(a + "/purchase/calc", q -> calc(sum(q.list("amountTax")), q.i("discountRate", 0)));
        r.post(a + "/purchase/exec", this::purchase);
        r.get(a + "/purchase/history", q -> q.user().purchases);
    }

    // ---- rentals ----

    static int price(State.Order o) {
        return o.sku.item.price * (100 - USED_DISCOUNT) / 100;
    }

    private static String reserveStatus(State.Order o) {
        if (!o.is("RESERVE")) return null;
        long age = System.currentTimeMillis() - o.createdAt;
        return age < State.DAY_MS ? "CANCELABLE" : age >= 6 * State.DAY_MS ? "AUTOCANCEL" : "UNCANCELABLE";
    }

    /** itemName, itemColor, itemSize, itemImageUrl of an order (RentalItem, OrderHistory, PurchaseOrder). */
    private Map<String, Object> itemOf(State.Order o, Object... more) {
        Map<String, Object> m = J.o("id", o.id, "itemName", o.sku.item.name, "itemColor", o.sku.colour.name(),
                "itemSize", o.sku.size, "itemImageUrl", s.cat.img(o.sku));
        m.putAll(J.o(more));
        return m;
    }

    private Map<String, Object> rentalItem(State.Order o) {
        Catalog.Item it = o.sku.item;
        return itemOf(o, "sku", (int) o.sku.id, "itemId", (int) it.id, "orderStatus", o.status,
                "properPrice", it.price, "properPriceTax", J.withTax(it.price), "price", price(o),
                "priceTax", J.withTax(price(o)), "discountRate", USED_DISCOUNT, "brandName", it.sub.brand().name(),
                "returnCancelFlg", o.ret != null && o.ret.step == 0, "returnWay", o.ret == null ? null : o.ret.way,
                "yamatoReturnStatus", o.ret == null ? null : o.ret.status(), "reserveStatus", reserveStatus(o),
                "reserveCancelDeadline", o.is("RESERVE") ? J.minutes(o.createdAt + State.DAY_MS) : null,
                "autoCancelTime", o.is("RESERVE") ? J.minutes(o.createdAt + 7 * State.DAY_MS) : null,
                "reserveFlg", o.reserveFlg, "select", true);
    }

    /** Orders still open (waiting to ship, rented, being returned, reserved). */
    private Object rentals(State.User u) {
        List<Object> out = new ArrayList<>();
        for (State.Order o : s.orders(u)) if (o.closedAt == 0) out.add(rentalItem(o));
        return out;
    }

    private Object check(Req q) {
        List<Long> soldOut = new ArrayList<>();
        for (long id : q.ids("skus")) {
            Catalog.Sku k = s.cat.skus.get(id);
            if (k == null || k.stock <= 0) soldOut.add(id);
        }
        return J.o("skus", soldOut, "message", soldOut.isEmpty() ? null : "在庫切れのアイテムがあります。別のサイズや色をお選びください");
    }

    private Object exec(Req q) {
        State.User u = q.csrfUser();
        if (!u.paying()) throw new ApiError(403, "有料プランに登録するとアイテムをレンタルできます");
        require(!u.skipping() && !"APPLYING".equals(u.skipStatus), "スキップ中はレンタルできません");
        List<Catalog.Sku> skus = J.map(q.ids("skus"), s.cat::sku);
        require(!skus.isEmpty(), "アイテムを選んでください");
        String method = J.blank(q.s("orderMethod")) ? "RENTAL" : q.s("orderMethod");
        require(method.equals("RENTAL") || method.equals("RESERVE"), "注文方法が正しくありません");
        boolean reserve = method.equals("RESERVE");
        if (!reserve && s.occupied(u) + skus.size() > u.frames()) {
            throw new ApiError(413, "レンタル枠がいっぱいです（同時に" + u.frames() + "着まで）。予約すると枠が空いたときにお届けします");
        }
        if (reserve) {
            require(s.count(u, List.of("RESERVE")) + skus.size() <= u.frames(), "予約できるのは" + u.frames() + "着までです");
        }
        for (Catalog.Sku k : skus) if (k.stock <= 0) throw new ApiError(411, "在庫切れのアイテムがあります。選び直してください");
        String addressId = q.s("addressId");
        State.Address address = J.blank(addressId) ? UserApi.addressOf(q, new State.Address()) : u.address(addressId);
        require(address != null, "お届け先が見つかりません");
        String date = q.need("deliveryDate", "お届け日"), time = q.need("deliveryTime", "お届け時間帯");
        List<Map<String, Object>> dates = Catalog.deliveryDates();
        Map<String, Object> chosen = date.equals("00000000") ? dates.get(0) : null;
        for (Map<String, Object> d : dates) if (d.get("code").equals(date)) chosen = d;
        require(chosen != null, "お届け日を選び直してください");
        require(Catalog.hasCode(Catalog.DELIVERY_TIMES, time), "お届け時間帯を選び直してください");
        if (!q.b("register")) return J.o("code", 200, "message", "");
        for (Catalog.Sku k : skus) {
            State.Order o = s.newOrder(u, k, reserve ? "RESERVE" : "SHIPMENT", chosen, address.view(), q.i("coordinateId", 0));
            o.deliveryTime = time;
        }
        u.lastDate = (String) chosen.get("code");
        u.lastTime = time;
        return J.o("code", 200, "message", reserve ? "予約を受け付けました" : "レンタルを受け付けました");
    }

    private Object cancel(Req q) {
        State.User u = q.user();
        List<State.Order> os = J.map(q.ids("cancelIds"), id -> s.order(u, id));
        require(!os.isEmpty(), "キャンセルする注文を選んでください");
        for (State.Order o : os) {
            require(o.is("SHIPMENT") || o.is("CONFIRM") || "CANCELABLE".equals(reserveStatus(o)),
                    "出荷済みなどでキャンセルできない注文が含まれています");
        }
        for (State.Order o : os) s.close(o, "CANCEL", System.currentTimeMillis());
        return J.o("code", 200, "message", "キャンセルしました");
    }

    private Object deliveryTime(Req q) {
        State.User u = q.user();
        List<Map<String, Object>> dates = Catalog.deliveryDates();
        String date = (String) dates.get(0).get("code");
        for (Map<String, Object> d : dates) if (d.get("code").equals(u.lastDate)) date = u.lastDate;
        return J.o("deliveryDate", date, "deliveryTime", u.lastTime == null ? "TIME01" : u.lastTime);
    }

    private Object history(Req q) {
        List<Object> out = new ArrayList<>();
        for (State.Order o : s.orders(q.user())) {
            Map<String, Object> a = o.address;
            java.time.LocalDate delivery = J.parseYmd(o.deliveryDate), collect = o.ret == null ? null : J.parseYmd(o.ret.collectDate);
            out.add(0, itemOf(o, "orderAt", J.minutes(o.createdAt), "orderStatus", o.status,
                    "delivery", (String) a.get("pref") + a.get("city") + a.get("address") + " " + a.get("name1") + " " + a.get("name2") + " 様",
                    "deliveryDate", delivery == null ? null : J.iso(delivery.atStartOfDay()),
                    "deliveryTime", Catalog.nameOf(Catalog.DELIVERY_TIMES, o.deliveryTime),
                    "collectDate", collect == null ? null : J.iso(collect.atStartOfDay()),
                    "collectTime", o.ret == null ? null : Catalog.nameOf(Catalog.COLLECT_TIMES, o.ret.collectTime)));
        }
        return out;
    }

    // ---- returns ----

    private Object returnExec(Req q) {
        State.User u = q.user();
        List<State.Order> os = J.map(q.ids("orderIds"), id -> s.order(u, id));
        require(!os.isEmpty(), "返却するアイテムを選んでください");
        for (State.Order o : os) require(o.is("RENTAL"), "返却の手続きができないアイテムが含まれています");
        String way = q.need("returnWay", "返却方法");
        require(Catalog.hasCode(Catalog.RETURN_WAYS, way), "返却方法が正しくありません");
        Map<String, Object> pickup = null, date = null;
        String denpyo = null;
        if (way.equals("YAMATO_PICK_UP")) {
            State.Address a = UserApi.addressOf(q, new State.Address());
            String code = q.need("collect", "集荷日"), time = q.need("collectTime", "集荷時間帯");
            for (Map<String, Object> d : Catalog.collectDates()) if (d.get("code").equals(code)) date = d;
            require(date != null, "集荷日を選び直してください");
            @SuppressWarnings("unchecked") List<Map<String, Object>> times = (List<Map<String, Object>>) date.get("times");
            require(Catalog.hasCode(times, time), "集荷時間帯を選び直してください");
            pickup = J.o("date", date.get("name"), "time", Catalog.nameOf(times, time), "zip", a.zip,
                    "pref", a.pref, "city", a.city, "address", a.address, "building", a.building,
                    "name1", a.name1, "name2", a.name2, "tel", a.tel);
        }
        if (way.equals("INVOICE")) {
            denpyo = J.digits(q.need("denpyoNo", "送り状番号"));
            require(denpyo.matches("\\d{12}"), "送り状番号は12桁の数字で入力してください");
        }
        if (!q.b("register")) return TRANSITION;
        State.Ret r = s.newReturn(u, way);
        r.orders.addAll(os);
        r.denpyoNo = denpyo != null ? denpyo : J.number(12);
        r.pickup = pickup;
        if (date != null) {
            r.collectDate = (String) date.get("code");
            r.collectTime = q.s("collectTime");
        }
        for (State.Order o : os) {
            o.status = "WAIT_RETURN";
            o.ret = r;
        }
        return TRANSITION;
    }

    private Object cancelReturn(Req q, boolean pickupOnly) {
        State.User u = q.user();
        List<State.Order> os = J.map(q.ids("cancelIds"), id -> s.order(u, id));
        require(!os.isEmpty(), "取り消す返却を選んでください");
        for (State.Order o : os) {
            require(o.ret != null && o.ret.step == 0 && (!pickupOnly || o.ret.way.equals("YAMATO_PICK_UP")),
                    "受付が進んでいて取り消せない返却が含まれています");
        }
        for (State.Order o : os) {
            o.ret.orders.remove(o);
            if (o.ret.orders.isEmpty()) s.returns.remove(o.ret);
            o.ret = null;
            o.status = "RENTAL";
        }
        boolean pickups = false;
        for (State.Ret r : s.returns) pickups |= r.user == u && r.way.equals("YAMATO_PICK_UP");
        return pickupOnly ? J.o() : J.o("isLastPickUp", !pickups);
    }

    private List<Map<String, Object>> returnItems(State.Ret r) {
        return J.map(r.orders, o -> J.o("orderId", String.valueOf(o.id), "name", o.sku.item.name,
                "imageUrl", s.cat.img(o.sku), "price", price(o),
                "priceTax", J.withTax(price(o)), "sku", (int) o.sku.id, "color", o.sku.colour.name(), "size", o.sku.size,
                "brandName", o.sku.item.sub.brand().name()));
    }

    private Object yamatoStatuses(Req q) {
        State.User u = q.user();
        List<Object> out = new ArrayList<>();
        for (State.Ret r : s.returns) {
            if (r.user != u) continue;
            java.time.LocalDate day = J.at(r.createdAt).toLocalDate();
            out.add(J.o("returnId", r.id, "yamatoReturnStatus", r.status(), "denpyoNo", r.denpyoNo,
                    "returnRequestDate", J.o("code", J.ymd(day), "name", J.jpDay(day)), "returnWay", r.way,
                    "items", returnItems(r)));
        }
        return out;
    }

    private Object yamatoCode(Req q) {
        State.Ret r = s.ret(q.user(), q.need("returnId", "返却番号"));
        return J.o("denpyoNo", r.denpyoNo, "returnCodePassword", r.password, "returnCodeReceiptNo", r.receiptNo,
                "returnCodeImageData", java.util.Base64.getEncoder().encodeToString(SideApi.barcode(r.receiptNo)),
                "returnWay", r.way, "pickUpInfo", r.pickup, "items", returnItems(r));
    }

    // ---- purchases ----

    private static int sum(List<String> prices) {
        int n = 0;
        for (String p : prices) {
            try {
                n += Integer.parseInt(p.replace("円", "").trim());
            } catch (NumberFormatException e) {
                throw ApiError.bad("金額が正しくありません");
            }
        }
        return n;
    }

    /** Amount with the discount, the tax inside it and the points it earns (1%). */
    static Map<String, Object> calc(int sumTax, int discountRate) {
        require(discountRate >= 0 && discountRate < 100, "割引率が正しくありません");
        int amountTax = sumTax * (100 - discountRate) / 100;
        return J.o("tax", amountTax - amountTax * 100 / 110, "point", amountTax / 100, "amountTax", amountTax);
    }

    private Object purchaseMethod(Req q) {
        State.User u = q.user();
        List<String> carriers = new ArrayList<>();
        for (int i = 0; i < Catalog.CARRIERS.length; i += 2) carriers.add(Catalog.CARRIERS[i]);
        return J.o("lastPurchase", u.lastPurchase, "cards", J.map(u.cards, c -> c.view(u.planCardId != null && c.id == u.planCardId)),
                "carriers", carriers, "discountRate", PaymentApi.discountRate(u));
    }

    private Object purchase(Req q) {
        State.User u = q.csrfUser();
        List<State.Order> os = J.map(q.ids("ids"), id -> s.order(u, id));
        require(!os.isEmpty(), "購入するアイテムを選んでください");
        for (State.Order o : os) require(o.is("RENTAL"), "購入できないアイテムが含まれています");
        String type = q.need("paymentType", "お支払い方法"), carrier = q.s("carrierType");
        State.Card card = null;
        if (type.equals("CARD")) {
            Long sub = q.optLong("subCardId");
            card = u.card(sub != null ? sub : u.planCardId);
            require(card != null, "お支払いに使うカードを選んでください");
        } else {
            require(type.equals("CARRIER") && Catalog.nameOf(s.cat.carrierTypes(), carrier) != null, "お支払い方法を選び直してください");
        }
        int sumTax = 0;
        for (State.Order o : os) sumTax += J.withTax(price(o));
        Map<String, Object> c = calc(sumTax, PaymentApi.discountRate(u));
        int amountTax = (int) c.get("amountTax"), point = (int) c.get("point");
        require(q.i("amountTax", amountTax) == amountTax, "お支払い金額が変わりました。もう一度お試しください");
        if (!q.b("register")) return TRANSITION;
        long now = System.currentTimeMillis();
        for (State.Order o : os) s.close(o, "PURCHASE", now);
        u.purchases.add(0, J.o("purchaseDay", J.minutes(now),
                "paymentDetail", card != null ? "クレジットカード " + card.masked : Catalog.nameOf(s.cat.carrierTypes(), carrier),
                "amountTax", amountTax, "amount", amountTax - (int) c.get("tax"), "point", point,
                "orders", J.map(os, o -> itemOf(o, "purchaseTax", J.withTax(price(o)) - price(o), "purchasePriceTax", J.withTax(price(o)),
                        "purchasePrice", price(o)))));
        u.points += point;
        u.purchaseTotal += amountTax;
        u.lastPurchase = J.o("subCardId", card == null ? null : card.id, "paymentType", type, "carrierType", carrier);
        return TRANSITION;
    }
}
