/*
 * Stand-in for the app's backend, written for local runs and tests (not the real service).
 * PaymentApi: plan state (/plan), contract detail with coupons, plan registration with GMO card
 * tokens or carrier payment, cancellation, cards, payment info and history, points, skips, notices
 * and invitation codes. Paid plans come only from these endpoints, as the app registers them.
 */
package com.evnenix.stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static com.evnenix.stubserver.ApiError.require;

final class PaymentApi {
    /** SUBSCRIPTION_39: the basic plan at 3,900 yen a month, for first-time members. */
    static final int SUB39_PRICE = 3900;
    private static final String[][] RANKS = {{"0", "レギュラー"}, {"10000", "シルバー"}, {"30000", "ゴールド"}, {"60000", "VIP"}};

    private final State s;

    PaymentApi(State s) {
        this.s = s;
    }

    void register(StubServer.Routes r) {
        String a = StubServer.API;
        r.get(a + "/plan", q -> plan(q.user()));
        r.get(a + "/plan/contract-detail", this::contractDetail);
        r.get(a + "/payment/info", this::info);
        r.get(a + "/payment/history", q -> q.user().payments);
        r.get(a + "/payment/card", q -> {
            State.User u = q.user();
            return J.map(u.cards, c -> c.view(isPlanCard(u, c)));
        });
        r.post(a + "/payment/sub-card/delete", this::deleteCard);
        r.post(a + "/payment/sub-card/modification", this::modifyCard);
        r.post(a + "/payment/plan-register", this::registerPlan);
        r.post(a + "/payment/register-cancel", this::cancelPlan);
        r.get(a + "/payment/duplicate-user", q -> {
            State.User u = q.user();
            return J.o("subscription39Flg", !u.everPaid, "firstMonthFreeFlg", !u.everPaid);
        });
        r.get(a + "/payment/point", this::point);
        r.post(a + "/payment/skip", q -> skip(q, this::startSkip));
        r.post(a + "/payment/skip-extension", q -> skip(q, this::extendSkip));
        r.post(a + "/payment/skip-cancel", q -> skip(q, this::cancelSkip));
        r.post(a + "/payment/skip-extension-cancel", q -> skip(q, this::cancelExtension));
        r.get(a + "/notification", this::notices);
        r.get(a + "/payment/check-invitation", this::checkInvitation);
        r.get(a + "/users/couponIntroduction", this::introduction);
    }

    static int discountRate(State.User u) {
        if ("VIP".equals(u.memberType)) return 30;
        if (!u.paying() || u.plan == null) return 0;
        return u.plan == State.Plan.LIGHT ? 5 : u.plan == State.Plan.PREMIUM ? 20 : 10;
    }

    static String purchaseMessage(State.User u) {
        int rate = discountRate(u);
        return rate == 0 ? "有料プランの会員はレンタル中のアイテムをさらにお得に購入できます" : "会員割引でさらに" + rate + "%OFF";
    }

    static int monthly(State.User u) {
        return u.plan == null ? 0 : u.sub39 ? SUB39_PRICE : u.plan.price;
    }

    private static boolean isPlanCard(State.User u, State.Card c) {
        return u.planCardId != null && c.id == u.planCardId;
    }

    private Map<String, Object> plan(State.User u) {
        // with no skip, the dates a skip applied now would give; while one waits for returns, those it
        // would have if they came back today; while skipping, those of an extension
        boolean none = "NONE".equals(u.skipStatus), applying = "APPLYING".equals(u.skipStatus), skipping = "SKIPPING".equals(u.skipStatus);
        LocalDate today = J.today(), todaysSkipEnd = State.skipEnd(today);
        LocalDate skipStart = none || applying ? today : u.skipStart, extStart = skipping ? u.skipEnd.plusDays(1) : u.skipExtStart;
        LocalDate skipEnd = applying ? todaysSkipEnd : u.skipEnd, paidResume = u.skipEnd == null ? null : u.skipEnd.plusDays(1);
        LocalDate resume = none || applying ? todaysSkipEnd.plusDays(1) : skipping ? State.extendedEnd(u.skipEnd).plusDays(1) : paidResume;
        String status = switch (u.contractState) {
            case "CONTRACTED" -> "契約中";
            case "CANCELATION" -> "解約手続き済み";
            case "CANCELED" -> "解約済み";
            default -> "未契約";
        };
        return J.o("authToken", u.authToken, "userName", u.home().name1 + " " + u.home().name2, "amount", String.valueOf(monthly(u)),
                "amountTax", String.valueOf(J.withTax(monthly(u))), "currentPlan", u.plan == null ? "FREE" : u.plan.name(),
                "futurePlan", u.futurePlan == null ? "FREE" : u.futurePlan.name(), "gender", "1".equals(u.gender) ? "MAN" : "WOMAN",
                "status", status, "subscription39Flg", u.sub39, "memberType", u.memberType, "contractState", u.contractState,
                "paymentType", u.paymentType, "purchaseMessage", purchaseMessage(u), "nextPaidPlanUpgradeDate", J.slash(u.renewal),
                "canceledFlg", u.canceledFlg, "paymentUpdate", false, "changePlanAlertFlg", u.futurePlan != u.plan,
                "discountRate", String.valueOf(discountRate(u)), "skipStartDate", J.slash(skipStart),
                "skipEndDate", J.slash(skipEnd), "skipExtensionStartDate", J.slash(extStart), "skipStatus", u.skipStatus,
                "remainingDays", u.renewal == null ? 0L : ChronoUnit.DAYS.between(today, u.renewal),
                "paidRedumeDate", J.slash(paidResume),
                "paidRedumeExpectedDate", J.slash(resume),
                "firstMonthFreeFlg", u.paying() && u.payments.size() == 1 && (int) u.payments.get(0).get("total") == 0,
                "userId", u.id, "trialDay", 0, "frameNum", u.frames());
    }

    // ---- coupons ----

    private State.Coupon coupon(State.User u, String code, Long id, String planType) {
        if (J.blank(code) && (id == null || id == 0)) return null;
        State.Coupon c = null;
        for (State.Coupon x : s.coupons.values()) {
            if (J.blank(code) ? x.id() == id : x.code().equalsIgnoreCase(code.trim())) c = x;
        }
        require(c != null, "招待コードが正しくありません");
        require(c.owner() != u, "ご自身の招待コードはお使いいただけません");
        require(c.plans() == null || c.plans().contains(planType), "このプランではお使いいただけないコードです");
        require(!u.everPaid && u.couponCode == null, "招待コードは初めて有料プランに登録する方のみお使いいただけます");
        return c;
    }

    private Object checkInvitation(Req q) {
        State.User u = q.user();
        State.Coupon c = coupon(u, q.need("invitationCode", "招待コード"), null, J.nz(q.s("planType")));
        return J.o("invitationCode", c.code(), "couponIntroductionId", c.id(), "message", c.message(),
                "campaignPopup", c.owner() == null ? null : c.message());
    }

    /** The first month's charge (tax included): free for first-time members. */
    private static int firstCharge(State.User u, State.Plan p, boolean sub39) {
        return u.everPaid ? J.withTax(sub39 ? SUB39_PRICE : p.price) : 0;
    }

    private Object contractDetail(Req q) {
        State.User u = q.user();
        String planType = q.need("planType", "プラン");
        State.Plan p = State.Plan.of(planType);
        require(p != null, "プランが正しくありません");
        boolean sub39 = planType.equals("SUBSCRIPTION_39");
        State.Coupon c = coupon(u, q.s("couponCode"), q.optLong("couponIntroductionId"), planType);
        int monthly = J.withTax(sub39 ? SUB39_PRICE : p.price);
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(J.o("order", 1, "month", "初月", "price", J.yen(firstCharge(u, p, sub39)) + "（税込）"));
        if (c != null) rows.add(J.o("order", 2, "month", "2ヶ月目", "price", J.yen(c.discounted(monthly)) + "（税込）"));
        rows.add(J.o("order", rows.size() + 1, "month", (c == null ? 2 : 3) + "ヶ月目以降", "price", J.yen(monthly) + "（税込）"));
        return J.o("monthlyFee", rows,
                "frame", String.valueOf(p.frames), "couponCode", c == null ? "" : c.code(), "returnFee", J.yen(0));
    }

    // ---- plan and cards ----

    private Object registerPlan(Req q) {
        State.User u = q.csrfUser();
        String planType = q.need("planType", "プラン"), type = q.need("paymentType", "お支払い方法");
        State.Plan p = State.Plan.of(planType);
        require(p != null, "プランが正しくありません");
        boolean sub39 = planType.equals("SUBSCRIPTION_39");
        require(!sub39 || !u.everPaid, "このプランは初めて有料プランに登録する方のみお申し込みいただけます");
        State.Coupon c = coupon(u, q.s("invitationCode"), q.optLong("couponIntroductionId"), planType);
        State.Token token = null;
        String carrier = null;
        if (type.equals("CARD")) {
            if (!J.blank(q.s("cardToken"))) token = SideApi.token(s, q.s("cardToken"), q.s("cardTokenForCheck"));
            else require(u.card(u.planCardId) != null, "クレジットカード情報を入力してください");
        } else {
            require(type.equals("CARRIER"), "お支払い方法が正しくありません");
            require(p == State.Plan.BASIC, "キャリア決済はベーシックプランのみご利用いただけます");
            carrier = q.need("carrierType", "キャリア");
            require(Catalog.nameOf(s.cat.carrierTypes(), carrier) != null, "キャリアが正しくありません");
        }
        if (!q.b("register")) return RentalApi.TRANSITION;
        Long cardId = token == null ? (type.equals("CARD") ? u.planCardId : null) : (Long) SideApi.redeem(s, u, token, q.s("cardTokenForCheck")).id;
        if ("CONTRACTED".equals(u.contractState) || "CANCELATION".equals(u.contractState)) {
            u.contractState = "CONTRACTED";
            u.canceledFlg = false;
            u.futurePlan = p;
            if (p.frames >= u.plan.frames) u.plan = p;
            u.paymentType = type;
            u.carrierType = carrier;
            u.planCardId = cardId;
        } else {
            s.contract(u, p, sub39, type, carrier, cardId, J.today(), firstCharge(u, p, sub39), u.everPaid ? null : "初月無料");
            u.skipStatus = "NONE";
        }
        if (c != null) u.couponCode = c.code();
        return RentalApi.TRANSITION;
    }

    private Object cancelPlan(Req q) {
        State.User u = q.csrfUser();
        List<String> reasons = q.list("selects");
        require("CONTRACTED".equals(u.contractState), "解約できる契約がありません");
        if (!q.b("register")) return J.o("code", 200, "message", "");
        require(!reasons.isEmpty(), "解約の理由を選んでください");
        for (String r : reasons) require(Catalog.hasCode(Catalog.CANCEL_REASONS, r), "解約の理由が正しくありません");
        u.contractState = "CANCELATION";
        u.canceledFlg = true;
        u.futurePlan = null;
        s.endSkip(u);
        return J.o("code", 200, "message", "解約を受け付けました。" + J.slash(u.renewal.minusDays(1)) + "までご利用いただけます");
    }

    private Object info(Req q) {
        State.User u = q.user();
        State.Card card = u.card(u.planCardId);
        return J.o("paymentType", u.paymentType, "carrierType", u.carrierType, "monthlyFee", monthly(u),
                "monthlyFeeTax", J.withTax(monthly(u)), "canceled", u.canceledFlg ? 1 : 0,
                "cardNo", card == null ? null : card.masked, "limitYear", card == null ? null : card.year,
                "limitMonth", card == null ? null : card.month, "nextPaidPlanUpgradeDate", J.slash(u.renewal),
                "paidPlanJoinDate", J.slash(u.joinDate));
    }

    private Object deleteCard(Req q) {
        State.User u = q.csrfUser();
        State.Card c = u.card(q.optLong("subCardId"));
        require(c != null, "カードが見つかりません");
        require(!isPlanCard(u, c), "プランのお支払いに使っているカードは削除できません");
        u.cards.remove(c);
        return J.o("code", 200, "message", "カードを削除しました");
    }

    private Object modifyCard(Req q) {
        State.User u = q.csrfUser();
        Long id = q.optLong("subCardId");
        State.Card old = u.card(id);
        require(id == null || old != null, "カードが見つかりません");
        require(old != null || u.cards.size() < 5, "登録できるカードは5枚までです");
        State.Token token = SideApi.token(s, q.need("cardToken", "カード情報"), q.s("cardTokenForCheck"));
        if (!q.b("register")) return J.o("code", 200, "message", "");
        State.Card card = SideApi.redeem(s, u, token, q.s("cardTokenForCheck"));
        if (old != null) {
            u.cards.remove(card);
            old.masked = card.masked;
            old.year = card.year;
            old.month = card.month;
        }
        return J.o("code", 200, "message", "カードを登録しました");
    }

    private Object point(Req q) {
        State.User u = q.user();
        int i = 0;
        while (i + 1 < RANKS.length && u.purchaseTotal >= Integer.parseInt(RANKS[i + 1][0])) i++;
        boolean top = i + 1 == RANKS.length;
        return J.o("currentPoint", String.valueOf(u.points), "currentRank", RANKS[i][1],
                "nextRank", top ? null : RANKS[i + 1][1],
                "nextStagePoint", top ? null : String.valueOf(Integer.parseInt(RANKS[i + 1][0]) - u.purchaseTotal),
                "nextStageDate", J.slash(LocalDate.of(J.today().getYear(), 12, 31)),
                "message", top ? "最上位ランクです" : "あと" + J.yen(Integer.parseInt(RANKS[i + 1][0]) - u.purchaseTotal)
                        + "のお買い物で" + RANKS[i + 1][1] + "ランクになります",
                "isNextStageVip", !top && RANKS[i + 1][1].equals("VIP"));
    }

    // ---- skips: answered with HTTP 200 {code, message}; code 200 = done ----

    private Object skip(Req q, Function<State.User, String> change) {
        State.User u = q.csrfUser();
        try {
            return J.o("code", 200, "message", change.apply(u));
        } catch (ApiError e) {
            return J.o("code", 412, "message", e.getMessage());
        }
    }

    private String startSkip(State.User u) {
        require("CONTRACTED".equals(u.contractState) && "NONE".equals(u.skipStatus), "スキップを申し込める状態ではありません");
        if (s.occupied(u) > 0) {
            u.skipStatus = "APPLYING";
            return "スキップを受け付けました。レンタル中のアイテムの返却後に始まります";
        }
        s.startSkip(u, J.today());
        return "スキップを受け付けました。" + J.slash(u.skipEnd) + "までお休みします";
    }

    private String extendSkip(State.User u) {
        require("SKIPPING".equals(u.skipStatus), "延長できるスキップがありません");
        u.skipStatus = "EXTENSION";
        u.skipExtStart = u.skipEnd.plusDays(1);
        u.skipEnd = State.extendedEnd(u.skipEnd);
        return "スキップを" + J.slash(u.skipEnd) + "まで延長しました";
    }

    private String cancelSkip(State.User u) {
        require(!"NONE".equals(u.skipStatus), "取り消せるスキップがありません");
        s.endSkip(u);
        return "スキップを取り消しました";
    }

    private String cancelExtension(State.User u) {
        require("EXTENSION".equals(u.skipStatus), "取り消せる延長がありません");
        u.skipStatus = "SKIPPING";
        u.skipEnd = u.skipExtStart.minusDays(1);
        u.skipExtStart = null;
        return "スキップの延長を取り消しました";
    }

    // ---- notices and invitations ----

    private Object notices(Req q) {
        String since = q.s("criteriaDate");
        long after = Long.MIN_VALUE;
        if (!J.blank(since)) {
            try {
                after = LocalDateTime.parse(since.trim(), DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                        .atZone(J.ZONE).toInstant().toEpochMilli();
            } catch (RuntimeException e) {
                throw ApiError.bad("日時の形式が正しくありません");
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : s.notices) {
            if ((long) n.get("at") > after) {
                Map<String, Object> m = new java.util.LinkedHashMap<>(n);
                m.remove("at");
                out.add(0, m);
            }
        }
        return out;
    }

    private Object introduction(Req q) {
        State.User u = q.user();
        return J.o("campaignText", "お友だちを紹介すると、お友だちの2ヶ月目の月額料金が500円引きになります",
                "shareText", "招待コード「" + u.introCode + "」を入力すると、2ヶ月目の月額料金が500円引きになります",
                "campaignAnnotation", "※初めて有料プランに登録する方が対象です", "imageUrl", s.cat.img("campaign", "friend"),
                "introductionCode", u.introCode, "isAvailable", u.paying());
    }
}
