/*
 * Stand-in for the app's backend, written for local runs and tests (not the real service).
 * ChatApi: the chat bot host (/chatbot). GET /smartphone/action gives the one action of a page;
 * POST /smartphone/action/recommend-ai runs the scenario by the postback data of the message:
 *   none/"menu"     greeting + the four menu buttons (buttonType firstSelect), in the app's order:
 *                   combination, entrust, category, trend
 *   "combination"   the user's rented items as image buttons (rentalledItem) → "item:<id>"
 *   "entrust[:n]"   a carousel of coordinates the user has not favourited (isCoorde), with "more"
 *   "category"      parent categories as buttons (tag) → "cat:<id>"
 *   "cat:<id>"      a carousel of popular items in stock in the category
 *   "trend"         a carousel of the most favourited items
 *   "item:<id>"     coordinates that use the item, else items of other categories
 *   other text      a word search over the items
 * The user comes from payload.authToken (from /plan) or userId.
 */
package com.evnenix.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class ChatApi {
    static final String SCENARIO = "SC-STYLE-01";
    /** Columns of a carousel: the app shows 11, the 11th opening the whole list. */
    private static final int CAROUSEL = 15;

    private final State s;
    private final Map<String, Integer> sequence = new HashMap<>();

    ChatApi(State s) {
        this.s = s;
    }

    void register(StubServer.Routes r) {
        r.get("/chatbot/smartphone/action", this::action);
        r.post("/chatbot/smartphone/action/recommend-ai", this::recommend);
    }

    private String next(String trackingId) {
        return String.valueOf(sequence.merge(J.nz(trackingId), 1, Integer::sum));
    }

    private Object action(Req q) {
        String page = J.blank(q.s("page_id")) ? "top" : q.s("page_id");
        return J.o("logSequenceNumber", next(q.s("tid")), "latency", 0, "actions",
                List.of(J.o("frameId", "FRAME-" + page, "actionId", "ACT-" + page, "scenarioId", SCENARIO, "type", "chatbot")));
    }

    private Object recommend(Req q) {
        ApiError.require(q.json != null && q.json.isJsonObject(), "リクエストの形式が正しくありません");
        JsonObject body = q.json.getAsJsonObject();
        String data = null;
        if (body.get("message") instanceof JsonObject m) data = J.str(m, "data") != null ? J.str(m, "data") : J.str(m, "text");
        State.User u = user(body);
        String scenario = J.blank(J.str(body, "scenarioId")) ? SCENARIO : J.str(body, "scenarioId");
        return J.o("logSequenceNumber", next(J.str(body, "trackingId")), "latency", 0, "scenarioId", scenario,
                "reply", J.o("proceedScenarioResponse", J.o("replies", replies(J.nz(data).trim(), u))));
    }

    private State.User user(JsonObject body) {
        String token = body.get("payload") instanceof JsonObject p ? J.str(p, "authToken") : null;
        for (State.User u : s.users.values()) {
            if (u.authToken.equals(token) || String.valueOf(u.id).equals(J.str(body, "userId"))) return u;
        }
        return null;
    }

    private List<Object> replies(String data, State.User u) {
        String arg = data.contains(":") ? data.substring(data.indexOf(':') + 1) : "";
        switch (data.contains(":") ? data.substring(0, data.indexOf(':')) : data) {
            case "", "menu":
                return List.of(text("こんにちは！今日はどんなアイテムをお探しですか？"), menu());
            case "combination":
                return rented(u);
            case "entrust":
                int from = (int) number(arg);
                List<Catalog.Coord> coords = new ArrayList<>();
                for (Catalog.Coord c : s.cat.coords) if (!c.isStaff() && (u == null || !u.favCoords.contains(c.id))) coords.add(c);
                coords.sort(Comparator.comparing((Catalog.Coord c) -> -c.favCount()));
                List<Catalog.Coord> shown = coords.subList(Math.min(from, coords.size()), Math.min(from + CAROUSEL, coords.size()));
                if (shown.isEmpty()) return List.of(text("ご紹介できるコーディネートは以上です"), menu());
                return List.of(text("人気のコーディネートからおすすめを選びました"),
                        carousel(J.map(shown, this::coordColumn), from + CAROUSEL < coords.size() ? "entrust:" + (from + CAROUSEL) : null));
            case "category":
                return List.of(buttons("tag", "カテゴリを選んでください", J.map(s.cat.categories,
                        c -> action(s.cat.img("category", c.id()), "cat:" + c.id(), c.name()))));
            case "cat":
                return items("「" + s.cat.categoryById.getOrDefault(arg, s.cat.categories.get(0)).name() + "」の人気アイテムです",
                        it -> it.matches(arg));
            case "trend":
                return items("いま人気のアイテムです", it -> true);
            case "item":
                Catalog.Item base = s.cat.itemById.get(number(arg));
                if (base == null) return List.of(text("アイテムが見つかりませんでした"), menu());
                List<Map<String, Object>> cols = new ArrayList<>();
                for (Catalog.Coord c : s.cat.coords) if (!c.isStaff() && c.uses(base) && cols.size() < CAROUSEL) cols.add(coordColumn(c));
                if (!cols.isEmpty()) return List.of(text(base.name + "を使ったコーディネートです"), carousel(cols, null));
                return items(base.name + "に合わせやすいアイテムです",
                        it -> it.cat.parent() != base.cat.parent() && it.wearer().equals(base.wearer()));
            default:
                return items("「" + data + "」で見つかったアイテムです", it -> (it.name + it.cat.name() + it.sub.brand().name()).contains(data));
        }
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private List<Object> rented(State.User u) {
        List<Map<String, Object>> actions = new ArrayList<>();
        if (u != null) {
            for (State.Order o : s.orders(u)) {
                if (o.closedAt == 0) actions.add(action(s.cat.img(o.sku), "item:" + o.sku.item.id, ""));
            }
        }
        if (actions.isEmpty()) return List.of(text("レンタル中のアイテムがありません。ほかの方法で探してみましょう"), menu());
        return List.of(text("どのアイテムに合わせますか？"), buttons("rentalledItem", "レンタル中のアイテム", actions));
    }

    private List<Object> items(String title, Predicate<Catalog.Item> p) {
        List<Catalog.Item> found = new ArrayList<>();
        for (Catalog.Item it : s.cat.items) if (p.test(it) && it.skus.stream().anyMatch(k -> k.stock > 0)) found.add(it);
        found.sort(Comparator.comparing((Catalog.Item it) -> -it.favCount()));
        if (found.isEmpty()) return List.of(text("ご紹介できるアイテムが見つかりませんでした"), menu());
        return List.of(text(title), carousel(J.map(found.subList(0, Math.min(CAROUSEL, found.size())), it -> column(
                it.sub.brand().name(), it.name, s.cat.img("item", it.id + "-" + it.colours.get(0).code()), it.id, false)), null));
    }

    // ---- reply builders ----

    private static Map<String, Object> text(String text) {
        return J.o("type", "text", "text", text, "actions", List.of(), "columns", List.of());
    }

    private static Map<String, Object> action(String label, String data, String text) {
        return J.o("type", "postback", "label", label, "data", data, "text", text);
    }

    private static Map<String, Object> menu() {
        return J.o("type", "buttons", "title", "メニュー", "text", "メニューから選んでください", "altText", "メニュー",
                "options", J.o("type", "postback", "buttonType", "firstSelect", "text", "メニュー"),
                "columns", List.of(), "actions", List.of(action("組み合わせ", "combination", "手持ちのアイテムに合わせたい"),
                        action("おまかせ", "entrust", "おまかせで選んでほしい"), action("カテゴリ", "category", "カテゴリから選びたい"),
                        action("トレンド", "trend", "流行りのアイテムが知りたい")));
    }

    private static Map<String, Object> buttons(String buttonType, String title, List<Map<String, Object>> actions) {
        return J.o("type", "buttons", "title", title, "text", title, "altText", title, "columns", List.of(), "actions", actions,
                "options", J.o("type", "postback", "label", "メニュー", "data", "menu", "text", "メニューに戻る", "buttonType", buttonType));
    }

    private static Map<String, Object> carousel(List<Map<String, Object>> columns, String more) {
        List<Map<String, Object>> actions = new ArrayList<>();
        if (more != null) actions.add(action("もっと見る", more, "もっと見る"));
        actions.add(action("メニュー", "menu", "メニューに戻る"));
        return J.o("type", "carousel", "altText", "おすすめ", "columns", columns, "actions", actions);
    }

    private Map<String, Object> coordColumn(Catalog.Coord c) {
        return column(c.brand().name(), c.title, s.cat.img("coord", c.id), c.id, true);
    }

    private static Map<String, Object> column(String title, String text, String image, long id, boolean coord) {
        return J.o("title", title, "text", text, "thumbnailImageUrl", image,
                "options", J.o("type", "postback", "id", String.valueOf(id), "isCoorde", coord, "label", text, "data", coord ? null : "item:" + id));
    }
}
