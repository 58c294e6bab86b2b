/*
 * Stand-in for the app's backend, written for local runs and tests (not the real service).
 * UserApi: registration, login (session cookie), CSRF tokens, profile, e-mail, password, withdrawal,
 * devices and push tokens, addresses, and the masters (anonymous: /master/*).
 */
package com.evnenix.stubserver;

import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static com.evnenix.stubserver.ApiError.require;

final class UserApi {
    static final int ADDRESS_LIMIT = 5;
    private static final Pattern EMAIL = Pattern.compile("^[_A-Za-z0-9+.-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern PASSWORD = Pattern.compile("^[a-zA-Z0-9!#$%&'*+\\-/=?^_`{|}~.]{8,20}$");

    private final State s;

    UserApi(State s) {
        this.s = s;
    }

    void register(StubServer.Routes r) {
        String a = StubServer.API;
        r.post(a + "/users/login", this::login);
        r.post(a + "/users/register", this::registerUser);
        r.get(a + "/users/registerToken", this::csrfToken);
        r.get(a + "/users/find", q -> q.user().view());
        r.post(a + "/users/update", this::update);
        r.post(a + "/users/updateemail", this::updateEmail);
        r.post(a + "/users/updatepassword", this::updatePassword);
        r.post(a + "/users/deactivate", this::deactivate);
        r.get(a + "/user/created-at", q -> J.o("createdAt", J.fmt(q.user().createdAt, "yyyy-MM-dd")));
        r.get(a + "/user/tracking-id", q -> J.o("trackingId", q.user().trackingId));
        r.get(a + "/users/attributes", this::attributes);
        r.post(a + "/users/device", this::device);
        r.post(a + "/users/registerYamato", this::registerYamato);
        r.get(a + "/users/address", q -> J.map(q.user().addresses, State.Address::view));
        r.post(a + "/users/address/modify", this::modifyAddress);
        r.post(a + "/users/address/delete", this::deleteAddress);
        r.post(a + "/arn-register", this::arnRegister);
        r.get(a + "/master/master", this::master);
        r.get(a + "/master/search", q -> s.cat.searchMaster());
        r.get(a + "/master/brand", q -> s.cat.brandMaster());
        r.get(a + "/master/delivery-date", q -> J.o("dates", Catalog.deliveryDates(), "times", Catalog.DELIVERY_TIMES));
        r.get(a + "/master/collect-date", q -> J.o("dates", Catalog.collectDates()));
        r.get(a + "/master/address", this::zip);
    }

    // ---- field checks, shared with the rental and return forms ----

    static String text(Req q, String k, String label, int max) {
        String v = q.need(k, label);
        require(v.length() <= max, label + "は" + max + "文字以内で入力してください");
        return v;
    }

    static String kana(Req q, String k, String label) {
        String v = q.need(k, label);
        require(v.matches("[ァ-ンヴー]+"), label + "は全角カタカナで入力してください");
        return v;
    }

    static String zip(Req q, String k) {
        String v = J.digits(q.need(k, "郵便番号"));
        require(v.matches("\\d{7}"), "郵便番号は7桁の数字で入力してください");
        return v;
    }

    static String tel(Req q, String k) {
        String v = J.digits(q.need(k, "電話番号"));
        require(v.matches("0\\d{9,10}"), "電話番号は0から始まる10〜11桁の数字で入力してください");
        return v;
    }

    static String pref(Req q, String k) {
        String v = q.need(k, "都道府県");
        require(Catalog.isPref(v), "都道府県が正しくありません");
        return v;
    }

    static String email(Req q) {
        String v = q.need("email", "メールアドレス");
        require(EMAIL.matcher(v).matches(), "メールアドレスの形式が正しくありません");
        return v;
    }

    static String newPassword(Req q, String k) {
        String v = q.need(k, "パスワード");
        require(PASSWORD.matcher(v).matches(), "パスワードは8〜20文字の半角英数字・記号で入力してください");
        return v;
    }

    /** name1, name2, zip, pref, city, address, building, tel of a form, checked, into an address. */
    static State.Address addressOf(Req q, State.Address a) {
        a.name1 = text(q, "name1", "姓", 20);
        a.name2 = text(q, "name2", "名", 20);
        a.zip = zip(q, "zip");
        a.pref = pref(q, "pref");
        a.city = text(q, "city", "市区町村", 50);
        a.address = text(q, "address", "番地", 50);
        a.building = J.nz(q.s("building")).trim();
        a.tel = tel(q, "tel");
        return a;
    }

    /** The profile of /users/register and /users/update, checked: the home address and the rest. */
    private State.Address profileOf(Req q) {
        State.Address home = addressOf(q, s.newAddress());
        kana(q, "yomi1", "セイ");
        kana(q, "yomi2", "メイ");
        String gender = J.nz(q.s("gender")), birthday = J.nz(q.s("birthday"));
        require(gender.isEmpty() || Catalog.hasCode(Catalog.GENDERS, gender), "性別が正しくありません");
        if (!birthday.isEmpty()) {
            java.time.LocalDate d = J.parseYmd(birthday);
            require(d != null && d.isBefore(J.today()) && d.isAfter(J.today().minusYears(120)), "生年月日が正しくありません");
        }
        require(J.blank(q.s("mailMagazine")) || Catalog.hasCode(Catalog.MAIL_MAGAZINES, q.s("mailMagazine")),
                "メールマガジンの設定が正しくありません");
        return home;
    }

    private void applyProfile(Req q, State.User u, State.Address home) {
        s.setHome(u, home);
        s.person(u, q.s("yomi1"), q.s("yomi2"), J.nz(q.s("gender")), J.nz(q.s("birthday")));
        u.mailMagazine = J.blank(q.s("mailMagazine")) ? "1" : q.s("mailMagazine");
        u.pointcardNo = q.s("pointcardNo");
        u.pinCode = q.s("pinCode");
    }

    // ---- handlers ----

    private Object login(Req q) {
        State.User u = s.byEmail(J.nz(q.s("email")).trim());
        require(u != null && u.password.equals(q.s("password")), "メールアドレスまたはパスワードが正しくありません");
        bindDevice(q, u);
        q.login(u);
        return J.o();
    }

    private Object registerUser(Req q) {
        String email = email(q), password = newPassword(q, "password");
        State.Address profile = profileOf(q);
        require(s.byEmail(email) == null, "このメールアドレスはすでに登録されています");
        if (!q.b("register")) return J.o();
        State.User u = s.newUser(email, password);
        applyProfile(q, u, profile);
        bindDevice(q, u);
        q.login(u);
        return J.o();
    }

    private void bindDevice(Req q, State.User u) {
        String uuid = q.header("uuid");
        if (uuid != null) s.devices.computeIfAbsent(uuid, k -> J.o()).put("userId", u.id);
    }

    private Object csrfToken(Req q) {
        State.Session session = q.session();
        if (session == null) throw ApiError.login();
        String token = J.hex(16);
        session.csrf().add(token);
        if (session.csrf().size() > 20) session.csrf().remove(session.csrf().iterator().next());
        return J.o("csrfToken", token);
    }

    private Object update(Req q) {
        State.User u = q.user();
        State.Address profile = profileOf(q);
        if (q.b("register")) applyProfile(q, u, profile);
        return J.o();
    }

    private Object updateEmail(Req q) {
        State.User u = q.user();
        String email = email(q);
        State.User other = s.byEmail(email);
        require(other == null || other == u, "このメールアドレスはすでに登録されています");
        u.email = email;
        return J.o();
    }

    private Object updatePassword(Req q) {
        State.User u = q.user();
        require(u.password.equals(q.s("password")), "現在のパスワードが正しくありません");
        u.password = newPassword(q, "newPassword");
        return J.o();
    }

    private Object deactivate(Req q) {
        State.User u = q.user();
        List<String> agreed = q.list("agreements");
        for (Map<String, Object> a : Catalog.AGREEMENTS) require(agreed.contains((String) a.get("code")), "すべての項目に同意してください");
        for (State.Order o : s.orders(u)) {
            require(o.closedAt != 0, "レンタル中・返却待ち・予約中のアイテムがあるため退会できません");
        }
        require(!"CONTRACTED".equals(u.contractState), "有料プランを解約してから退会してください");
        if (!q.b("register")) return J.o();
        for (long id : u.favCoords) s.cat.coord(id, false).favs--;
        for (long id : u.favStaff) s.cat.coord(id, false).favs--;
        for (long id : u.favSkus) s.cat.skus.get(id).item.favs--;
        s.users.remove(u.id);
        s.coupons.remove(u.introCode);
        s.sessions.values().removeIf(x -> x.userId() == u.id);
        return J.o();
    }

    private Object attributes(Req q) {
        State.User u = q.user();
        java.time.LocalDate born = J.parseYmd(J.nz(u.birthday));
        int age = born == null ? 0 : java.time.Period.between(born, J.today()).getYears();
        return J.o("member_type", u.memberType, "gender", J.nz(u.gender), "age", String.valueOf(age),
                "pref", J.nz(u.home().pref), "purchase", String.valueOf(u.purchases.size()),
                "return", String.valueOf(s.count(u, List.of("RETURN"))), "favorite", String.valueOf(u.favSkus.size() + u.favCoords.size()),
                "available", String.valueOf(Math.max(0, u.frames() - s.occupied(u))));
    }

    private Object device(Req q) {
        Map<String, Object> d = s.devices.computeIfAbsent(J.nz(q.header("uuid")), k -> J.o());
        d.putAll(J.o("terminalId", q.s("terminalId"), "adjustId", q.s("adjustId"), "backupId", q.s("backupId")));
        State.User u = q.userOrNull();
        if (u != null) d.put("userId", u.id);
        return RentalApi.TRANSITION;
    }

    private Object registerYamato(Req q) {
        State.User u = q.user();
        email(q);
        kana(q, "yomi1", "セイ");
        kana(q, "yomi2", "メイ");
        addressOf(q, new State.Address());
        return J.o();
    }

    private Object modifyAddress(Req q) {
        State.User u = q.user();
        String id = q.s("addressId");
        State.Address target = J.blank(id) ? null : u.address(id);
        require(!J.blank(id) == (target != null), "お届け先が見つかりません");
        require(target != null || u.addresses.size() < ADDRESS_LIMIT, "登録できるお届け先は" + ADDRESS_LIMIT + "件までです");
        State.Address checked = addressOf(q, s.newAddress());
        if (!q.b("register")) return J.o();
        if (target == null) {
            u.addresses.add(checked);
        } else {
            checked.id = target.id;
            checked.home = target.home;
            u.addresses.set(u.addresses.indexOf(target), checked);
        }
        return J.o();
    }

    private Object deleteAddress(Req q) {
        State.User u = q.user();
        State.Address a = u.address(J.nz(q.s("addressId")));
        require(a != null, "お届け先が見つかりません");
        require(!a.home, "ご自宅の住所は削除できません");
        u.addresses.remove(a);
        return J.o();
    }

    private Object arnRegister(Req q) {
        String token = q.need("deviceToken", "デバイストークン");
        s.devices.computeIfAbsent(J.nz(q.header("uuid")), k -> J.o()).put("deviceToken", token);
        return J.o("code", 200, "message", "");
    }

    private Object master(Req q) {
        String publicKey = Base64.getEncoder().encodeToString(s.rsa.getPublic().getEncoded());
        return J.o("prefs", Catalog.prefs(), "genders", Catalog.GENDERS, "cardCompanies", Catalog.CARD_COMPANIES,
                "agreements", Catalog.AGREEMENTS, "cancelReasons", Catalog.CANCEL_REASONS,
                "gmoToken", J.o("publicKeyHash", s.keyHash, "publicKey", publicKey, "shopId", s.shopId,
                        "endPoint", s.baseUrl + "/gmo"),
                "addressLimit", String.valueOf(ADDRESS_LIMIT), "defaultMessage", "通信に失敗しました。時間をおいてお試しください",
                "returnWays", Catalog.RETURN_WAYS, "carrierTypes", s.cat.carrierTypes(), "mailMagazines", Catalog.MAIL_MAGAZINES,
                "paymentReference", J.o("target", "有料プラン", "description", "月額料金は毎月の更新日にお支払い方法へ請求されます。"),
                "paymentTypes", List.of(J.o("code", "CARD", "name", "クレジットカード", "imageUrl", s.cat.img("payment", "CARD")),
                        J.o("code", "CARRIER", "name", "キャリア決済", "imageUrl", s.cat.img("payment", "CARRIER"))),
                "yamatoReturnStatuses", Catalog.YAMATO_STATUSES);
    }

    private Object zip(Req q) {
        String zip = J.digits(q.s("zip"));
        for (String[] z : Catalog.ZIPS) if (z[0].equals(zip)) return J.o("pref", z[1], "city", z[2], "address", z[3]);
        throw ApiError.bad("郵便番号に該当する住所が見つかりません");
    }
}
