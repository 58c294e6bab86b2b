/*
 * Stand-in for the app's backend, written for local runs and tests (not the real service).
 * CatalogApi: coordinate and item lists (paged, 1-based, endflg on the last page), rankings, details,
 * recommendations and similar items, search and suggest, staff coordinates, and favourites and restock
 * requests, whose flags show up in every catalog answer of the user.
 */
package com.evnenix.stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static com.evnenix.stubserver.ApiError.require;

/**
 * Serves catalog routes under StubServer.API from the in-memory Catalog and the requesting user's
 * State: most lists are built by coords(), which filters the catalog's coordinates and sorts them
 * NEWEST or POPULAR, and Page.of then cuts them into 1-based pages (limit defaults to 20 and is
 * clamped to at least 1), with the end flag set once the slice reaches the end of the list. Ranks
 * come from the page offset, so page 2 with limit 20 starts at rank 21. Favourite routes change
 * the user's sets and adjust a favs counter only when the add or remove actually changed the set,
 * and POPULAR order and the item ranking read those counters through favCount(). Favourite and
 * restock lists come back reversed from the sets' iteration order. Bulk deletes through each()
 * reject an empty id list, and a restock request is accepted only for a SKU whose stock is 0.
 */
final class CatalogApi {
    record Page<T>(List<T> rows, boolean end, int offset) {
        static <T> Page<T> of(List<T> all, Req q, int defLimit) {
            int limit = Math.max(1, q.i("limit", defLimit)), page = Math.max(1, q.i("page", 1));
            int from = Math.min(all.size(), (page - 1) * limit), to = Math.min(all.size(), from + limit);
            return new Page<>(all.subList(from, to), to >= all.size(), from);
        }
    }

    private static final Map<String, Object> OK = J.o("code", 200, "message", "");

    private final State s;
    private final Catalog cat;

    CatalogApi(State s) {
        this.s = s;
        this.cat = s.cat;
    }

    void register(StubServer.Routes r) {
        String a = StubServer.API;
        r.get(a + "/coord", q -> banner(q, styles(q, coords(c -> !c.isStaff(), NEWEST), false)));
        r.get(a + "/ranking-coord", q -> styles(q, coords(c -> !c.isStaff(), POPULAR), true));
        r.get(a + "/brand-coord", q -> banner(q, styles(q, coords(c -> c.brand().id() == q.i("id", -1), NEWEST), false)));
        r.get(a + "/coord-detail", q -> cat.style(cat.coord(q.id("id"), false), q.userOrNull(), 0));
        r.get(a + "/coord/recommend-detail", q -> styleList(q, related(cat.coord(q.id("id"), false), false)));
        r.get(a + "/item/recommend", q -> styleList(q, coords(c -> !c.isStaff() && c.uses(cat.item(q.id("itemId"))), POPULAR)));
        r.get(a + "/item-detail", q -> cat.item(cat.item(q.id("id")), q.userOrNull(), null));
        r.get(a + "/item/new-recommend-detail", this::newItems);
        r.get(a + "/ranking-item", this::itemRanking);
        r.get(a + "/coord/similar-recommend", q -> similar(q, it -> cat.item(it, q.userOrNull(), null)));
        r.get(a + "/item/similar-recommend", q -> similar(q, cat::resultItem));
        r.get(a + "/search/search", this::search);
        r.get(a + "/search/suggest", this::suggest);
        r.get(a + "/ranking-staff-coord", this::staffRanking);
        r.get(a + "/staff-coord/staff-detail", this::staffDetail);
        r.get(a + "/staff-coord/coord-detail", q -> cat.staffDetail(cat.coord(q.id("staffCoordinateId"), true), q.userOrNull()));
        r.get(a + "/staff-coord/recommend", q -> staffCards(q, related(cat.coord(q.id("id"), false), true)));
        r.get(a + "/item/recommend-staff-coord", q -> staffCards(q, coords(c -> c.isStaff() && c.uses(cat.item(q.id("itemId"))), POPULAR)));
        favourites(r, a);
    }

    // ---- lists ----

    private static final Comparator<Catalog.Coord> NEWEST = Comparator.comparing((Catalog.Coord c) -> c.startedOn).reversed()
            .thenComparing(c -> -c.id);
    private static final Comparator<Catalog.Coord> POPULAR = Comparator.comparing((Catalog.Coord c) -> -c.favCount())
            .thenComparing(c -> c.id);

    private List<Catalog.Coord> coords(Predicate<Catalog.Coord> p, Comparator<Catalog.Coord> order) {
        List<Catalog.Coord> out = new ArrayList<>();
        for (Catalog.Coord c : cat.coords) if (p.test(c)) out.add(c);
        out.sort(order);
        return out;
    }

    private Object styles(Req q, List<Catalog.Coord> all, boolean ranked) {
        Page<Catalog.Coord> p = Page.of(all, q, 20);
        State.User u = q.userOrNull();
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < p.rows().size(); i++) rows.add(cat.style(p.rows().get(i), u, ranked ? p.offset() + i + 1 : 0));
        return J.o("endflg", p.end(), "messages", List.of(), "coords", rows, "tags", List.of(Catalog.TAGS).subList(0, 4));
    }

    /** Page 1 of a timeline carries a banner: its newest coordinate, linked by the app's deep link. */
    @SuppressWarnings("unchecked")
    private Object banner(Req q, Object page) {
        Map<String, Object> m = (Map<String, Object>) page;
        List<Map<String, Object>> rows = (List<Map<String, Object>>) m.get("coords");
        if (q.i("page", 1) <= 1 && !rows.isEmpty()) {
            m.put("bannerImageUrl", cat.img("banner", rows.get(0).get("id")));
            m.put("bannerLinkedUrl", "evnenix://coord?id=" + rows.get(0).get("id"));
        }
        return m;
    }

    private Object styleList(Req q, List<Catalog.Coord> list) {
        State.User u = q.userOrNull();
        return J.map(list.subList(0, Math.min(10, list.size())), c -> cat.style(c, u, 0));
    }

    private Object staffCards(Req q, List<Catalog.Coord> list) {
        State.User u = q.userOrNull();
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < Math.min(10, list.size()); i++) out.add(cat.staffCard(list.get(i), u, i + 1));
        return out;
    }

    /** Coordinates of the type most like the base: shared items, then same brand, then same staff. */
    private List<Catalog.Coord> related(Catalog.Coord base, boolean staff) {
        List<Catalog.Coord> out = coords(c -> c != base && c.isStaff() == staff, POPULAR);
        out.sort(Comparator.comparing((Catalog.Coord c) -> -score(base, c)));
        return out;
    }

    private static int score(Catalog.Coord base, Catalog.Coord c) {
        int n = c.brand() == base.brand() ? 1 : 0;
        if (c.staff != null && c.staff == base.staff) n++;
        for (Catalog.Worn w : base.worn) if (c.uses(w.item())) n += 2;
        return n;
    }

    private Object newItems(Req q) {
        Catalog.Item base = cat.item(q.id("id"));
        List<Catalog.Item> out = new ArrayList<>();
        for (Catalog.Item it : cat.items) {
            if (it != base && it.cat.parent() == base.cat.parent() && it.wearer().equals(base.wearer())) out.add(it);
        }
        out.sort(Comparator.comparing((Catalog.Item it) -> it.addedOn).reversed());
        State.User u = q.userOrNull();
        return J.map(out.subList(0, Math.min(10, out.size())), it -> cat.item(it, u, null));
    }

    private Object itemRanking(Req q) {
        List<Catalog.Item> all = new ArrayList<>(cat.items);
        all.sort(Comparator.comparing((Catalog.Item it) -> -it.favCount()).thenComparing(it -> it.id));
        Page<Catalog.Item> p = Page.of(all, q, 20);
        State.User u = q.userOrNull();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < p.rows().size(); i++) {
            Map<String, Object> m = cat.item(p.rows().get(i), u, null);
            m.put("rank", p.offset() + i + 1);
            rows.add(m);
        }
        return J.o("items", rows, "endFlg", p.end());
    }

    /** Items like the one shown: same category, the colour, in stock in one of the sizes sold out there. */
    private Object similar(Req q, java.util.function.Function<Catalog.Item, Object> view) {
        String brandId = q.s("brandId"), categoryId = q.s("categoryId"), wearer = q.s("wearer");
        int colour = q.i("colorGroupId", 0);
        List<String> sizes = q.list("size");
        List<Catalog.Item> found = new ArrayList<>();
        for (Catalog.Item it : cat.items) {
            boolean ok = (J.blank(categoryId) || it.matches(categoryId))
                    && (!List.of("WOMEN", "MEN", "KIDS").contains(wearer) || it.wearer().equals(wearer));
            boolean stock = false;
            for (Catalog.Sku k : it.skus) {
                stock |= k.stock > 0 && (colour == 0 || k.colour.id() == colour) && (sizes.isEmpty() || sizes.contains(k.size));
            }
            if (ok && stock) found.add(it);
        }
        found.sort(Comparator.comparing((Catalog.Item it) -> it.matches(J.nz(brandId)) ? 0 : 1)
                .thenComparing(it -> -it.favCount()));
        Page<Catalog.Item> p = Page.of(found, q, 20);
        return J.o("resultList", J.map(p.rows(), view::apply), "numFounds", (long) found.size(), "endFlg", p.end());
    }

    // ---- search ----

    private Object search(Req q) {
        String wearer = q.s("wearer"), tag = q.s("tagName"), word = J.nz(q.s("word")).trim();
        String categoryId = q.s("categoryId"), brandId = q.s("brandId"), size = q.s("sizeCode");
        int colour = q.i("colorGroupId", 0), stock = q.i("stock", -1);
        boolean reserved = q.b("reservedFlg"), allColour = q.b("isAllColor");
        boolean itemFilter = !J.blank(categoryId) || !J.blank(brandId) || colour != 0 || !J.blank(size)
                || stock > -1 || reserved;
        Predicate<Catalog.Item> itemOk = it -> (J.blank(categoryId) || it.matches(categoryId))
                && (J.blank(brandId) || it.matches(brandId))
                && (J.blank(size) || it.sizes.contains(sizeName(size)))
                && maxLevel(it) >= stock
                && (!reserved || cat.reservedBrands().contains(it.sub.brand()));
        Predicate<Catalog.Item> colourOk = it -> colour == 0 || (allColour ? it.colours.stream().anyMatch(c -> c.id() == colour)
                : it.colours.get(0).id() == colour);
        List<Catalog.Coord> coords = coords(c -> (J.blank(wearer) || c.wearer.equals(wearer))
                && (J.blank(tag) || c.tags.contains(tag))
                && (word.isEmpty() || matchesWord(c, word))
                && (!itemFilter || c.worn.stream().anyMatch(w -> itemOk.test(w.item()) && (colour == 0 || w.colour().id() == colour))),
                order(q.s("sortConditionId")));
        List<Catalog.Item> items = new ArrayList<>();
        if (J.blank(tag)) {
            for (Catalog.Item it : cat.items) {
                if ((J.blank(wearer) || it.wearer().equals(wearer)) && itemOk.test(it) && colourOk.test(it)
                        && (word.isEmpty() || itemText(it).contains(word))) items.add(it);
            }
            items.sort(itemOrder(q.s("sortConditionId")));
        }
        State.User u = q.userOrNull();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Catalog.Coord c : coords) if (!c.isStaff()) all.add(J.o("dataType", "coord", "coordeInfo", cat.style(c, u, 0)));
        for (Catalog.Coord c : coords) if (c.isStaff()) all.add(J.o("dataType", "staff_coord", "staffCoordInfo", cat.staffDetail(c, u)));
        for (Catalog.Item it : items) all.add(J.o("dataType", "item", "itemInfo", cat.item(it, u, null)));
        return J.o("resultList", Page.of(all, q, 20).rows(), "numFounds", (long) all.size());
    }

    private static String sizeName(String code) {
        try {
            return Catalog.SIZES[Integer.parseInt(code.trim()) - 1];
        } catch (RuntimeException e) {
            return code;
        }
    }

    private static int maxLevel(Catalog.Item it) {
        int n = -1;
        for (Catalog.Sku k : it.skus) n = Math.max(n, k.level());
        return n;
    }

    private static String itemText(Catalog.Item it) {
        return it.name + " " + it.sub.name() + " " + it.sub.brand().name() + " " + it.cat.name() + " " + it.cat.parent().name();
    }

    private static boolean matchesWord(Catalog.Coord c, String word) {
        if (c.title.contains(word) || c.tags.contains(word)) return true;
        for (Catalog.Worn w : c.worn) if (itemText(w.item()).contains(word)) return true;
        return false;
    }

    private static Comparator<Catalog.Coord> order(String sort) {
        return switch (J.nz(sort).trim()) {
            case "2", "6" -> POPULAR;
            case "3" -> Comparator.comparing((Catalog.Coord c) -> c.worn.get(0).item().price);
            case "4" -> Comparator.comparing((Catalog.Coord c) -> -c.worn.get(0).item().price);
            default -> NEWEST;
        };
    }

    private static Comparator<Catalog.Item> itemOrder(String sort) {
        return switch (J.nz(sort).trim()) {
            case "2", "6" -> Comparator.comparing((Catalog.Item it) -> -it.favCount());
            case "3" -> Comparator.comparing((Catalog.Item it) -> it.price);
            case "4" -> Comparator.comparing((Catalog.Item it) -> -it.price);
            default -> Comparator.comparing((Catalog.Item it) -> it.addedOn).reversed();
        };
    }

    private Object suggest(Req q) {
        String word = J.nz(q.s("word")).trim();
        Set<String> words = new LinkedHashSet<>();
        List<String> pool = new ArrayList<>(List.of(Catalog.TAGS));
        for (Catalog.Brand b : cat.brands) pool.add(b.name());
        for (Catalog.SubBrand b : cat.subs.values()) pool.add(b.name());
        for (Catalog.Category c : cat.categoryById.values()) pool.add(c.name());
        for (Catalog.Item it : cat.items) pool.add(it.name);
        for (String w : pool) if (!word.isEmpty() && w.toLowerCase().contains(word.toLowerCase())) words.add(w);
        List<String> out = new ArrayList<>(words);
        return J.o("words", out.subList(0, Math.min(10, out.size())));
    }

    // ---- staff ----

    private Object staffRanking(Req q) {
        Page<Catalog.Coord> p = Page.of(coords(Catalog.Coord::isStaff, POPULAR), q, 20);
        State.User u = q.userOrNull();
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < p.rows().size(); i++) rows.add(cat.staffCard(p.rows().get(i), u, p.offset() + i + 1));
        return J.o("coords", rows, "endflg", p.end());
    }

    private Object staffDetail(Req q) {
        Catalog.Staff st = cat.staff(q.need("staffCode", "スタッフ"));
        Page<Catalog.Coord> p = Page.of(coords(c -> c.staff == st, NEWEST), q, 20);
        State.User u = q.userOrNull();
        return J.o("staffCode", st.code(), "staffName", st.name(), "staffBrand", st.brand().name(), "staffHeight", String.valueOf(st.height()),
                "staffImageUrl", cat.img("staff", st.code()), "staffShop", st.shop(),
                "coords", J.map(p.rows(), c -> cat.staffCard(c, u, 0)), "endflg", p.end());
    }

    // ---- favourites ----

    private void favourites(StubServer.Routes r, String a) {
        r.get(a + "/fav/items", q -> skuList(q.user().favSkus));
        r.post(a + "/fav/items/add", q -> favSku(q, q.id("addId"), true));
        r.post(a + "/fav/items/add-all", q -> favSku(q, q.id("addId"), true));
        r.post(a + "/fav/items/delete", q -> each(q, "deleteIds", id -> favSku(q, id, false)));
        r.post(a + "/fav/items/delete-all", q -> favSku(q, q.id("deleteId"), false));
        r.get(a + "/fav/coords", q -> J.map(reversed(q.user().favCoords), id -> cat.style(cat.coord(id, false), q.user(), 0)));
        r.post(a + "/fav/coords/add", q -> favCoord(q, q.id("addId"), true));
        r.post(a + "/fav/coords/delete", q -> each(q, "deleteIds", id -> favCoord(q, id, false)));
        r.get(a + "/fav/staff-coords", q -> J.map(reversed(q.user().favStaff), id -> cat.staffCard(cat.coord(id, true), q.user(), 0)));
        r.post(a + "/fav/staff-coords/add", q -> favCoord(q, q.id("addId"), true));
        r.post(a + "/fav/staff-coords/delete", q -> {
            each(q, "deleteIds", id -> favCoord(q, id, false));
            return J.o("message", "", "status", 200);
        });
        r.get(a + "/fav/restock", q -> skuList(q.user().restock));
        r.post(a + "/fav/restock/add", this::addRestock);
        r.post(a + "/fav/restock/delete", q -> each(q, "deleteIds", id -> flag(q.user().restock, id, false)));
    }

    private static <T> List<T> reversed(Set<T> set) {
        List<T> out = new ArrayList<>(set);
        Collections.reverse(out);
        return out;
    }

    private Object skuList(Set<Long> ids) {
        return J.map(reversed(ids), id -> cat.favoriteItem(cat.skus.get(id)));
    }

    private Object each(Req q, String key, java.util.function.LongFunction<Object> f) {
        List<Long> ids = q.ids(key);
        require(!ids.isEmpty(), "削除するものを選んでください");
        for (long id : ids) f.apply(id);
        return OK;
    }

    private static Object flag(Set<Long> set, long id, boolean on) {
        if (on) set.add(id);
        else set.remove(id);
        return OK;
    }

    private Object favSku(Req q, long skuId, boolean on) {
        State.User u = q.user();
        Catalog.Sku sku = cat.sku(skuId);
        if (on ? u.favSkus.add(skuId) : u.favSkus.remove(skuId)) sku.item.favs += on ? 1 : -1;
        return OK;
    }

    private Object favCoord(Req q, long id, boolean on) {
        State.User u = q.user();
        Catalog.Coord c = cat.coord(id, false);
        Set<Long> set = c.isStaff() ? u.favStaff : u.favCoords;
        if (on ? set.add(id) : set.remove(id)) c.favs += on ? 1 : -1;
        return OK;
    }

    private Object addRestock(Req q) {
        State.User u = q.user();
        Catalog.Sku sku = cat.sku(q.id("addId"));
        require(sku.stock == 0, "在庫があるため再入荷のお知らせは登録できません");
        return flag(u.restock, sku.id, true);
    }
}
