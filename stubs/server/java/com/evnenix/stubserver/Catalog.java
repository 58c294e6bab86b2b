/*
 * Stand-in for the app's backend, written for local runs and tests (not the real service).
 * Catalog: the seeded catalog (brands, categories, colours, sizes, 30 items with SKUs and stock,
 * 45 coordinates of type MODEL and STAFF, 3 staff) and the masters whose codes it uses, with the
 * JSON views the app reads. Per-user flags (favourites, restock requests) are laid over each view.
 */
package com.evnenix.stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    record Brand(int id, String name) {
    }

    record SubBrand(Brand brand, String id, String name, String wearer) {
    }

    record Category(Category parent, String id, String name) {
    }

    record Colour(int id, String name, String rgb) {
        String code() {
            return String.format("%02d", id);
        }
    }

    static final class Item {
        long id;
        String name, material;
        SubBrand sub;
        Category cat;
        int price, seedFav, favs;
        LocalDate addedOn;
        final List<Colour> colours = new ArrayList<>();
        final List<String> sizes = new ArrayList<>();
        final List<Sku> skus = new ArrayList<>();

        String wearer() {
            return sub.wearer();
        }

        int favCount() {
            return seedFav + favs;
        }

        Sku sku(Colour c, String size) {
            for (Sku s : skus) if (s.colour == c && s.size.equals(size)) return s;
            return skus.get(0);
        }

        boolean matches(String brandOrCategoryId) {
            return sub.id().equals(brandOrCategoryId) || String.valueOf(sub.brand().id()).equals(brandOrCategoryId)
                    || cat.id().equals(brandOrCategoryId) || cat.parent().id().equals(brandOrCategoryId);
        }
    }

    static final class Sku {
        long id;
        Item item;
        Colour colour;
        String size;
        int stock;

        /** The level the app shows: 2 in stock, 1 few left, -1 none. */
        int level() {
            return stock >= 3 ? 2 : stock > 0 ? 1 : -1;
        }
    }

    record Staff(String code, String name, String shop, Brand brand, int height) {
    }

    /** One item of a coordinate, in the colour and size worn. */
    record Worn(Item item, Colour colour, String size) {
        Sku sku() {
            return item.sku(colour, size);
        }
    }

    static final class Coord {
        long id;
        String type, title, wearer, comment;
        Staff staff;
        int height, seedFav, favs;
        LocalDate startedOn;
        final List<Worn> worn = new ArrayList<>();
        final List<String> tags = new ArrayList<>();

        boolean isStaff() {
            return "STAFF".equals(type);
        }

        int favCount() {
            return seedFav + favs;
        }

        boolean uses(Item it) {
            for (Worn w : worn) if (w.item() == it) return true;
            return false;
        }

        Brand brand() {
            return worn.get(0).item().sub.brand();
        }
    }

    static final String[] SIZES = {"S", "M", "L", "F"};
    static final String[] TAGS = {"通勤", "カジュアル", "きれいめ", "休日", "デート", "モノトーン", "春夏", "秋冬"};
    static final String[] TITLES = {"きれいめ通勤スタイル", "休日のリラックスコーデ", "大人フェミニン", "モノトーンでまとめて",
            "週末のお出かけ", "オフィスカジュアル", "やさしい色合わせ", "すっきりIライン", "旅行にぴったり"};
    static final String[] PREFS = {"北海道", "青森県", "岩手県", "宮城県", "秋田県", "山形県", "福島県", "茨城県", "栃木県",
            "群馬県", "埼玉県", "千葉県", "東京都", "神奈川県", "新潟県", "富山県", "石川県", "福井県", "山梨県", "長野県",
            "岐阜県", "静岡県", "愛知県", "三重県", "滋賀県", "京都府", "大阪府", "兵庫県", "奈良県", "和歌山県", "鳥取県",
            "島根県", "岡山県", "広島県", "山口県", "徳島県", "香川県", "愛媛県", "高知県", "福岡県", "佐賀県", "長崎県",
            "熊本県", "大分県", "宮崎県", "鹿児島県", "沖縄県"};
    /** zip → pref, city, address */
    static final String[][] ZIPS = {{"1000001", "東京都", "千代田区", "千代田"}, {"1500001", "東京都", "渋谷区", "神宮前"},
            {"1600022", "東京都", "新宿区", "新宿"}, {"2200012", "神奈川県", "横浜市西区", "みなとみらい"},
            {"5300001", "大阪府", "大阪市北区", "梅田"}, {"4600008", "愛知県", "名古屋市中区", "栄"},
            {"0600001", "北海道", "札幌市中央区", "北一条西"}, {"8100001", "福岡県", "福岡市中央区", "天神"}};
    /** name|sub brand|category|price|colour ids|material */
    private static final String[] ITEMS = {
            "コットンクルーネックTシャツ|101|1001|3900|1,2|綿100%", "フレンチスリーブブラウス|102|1002|6900|1,3|ポリエステル100%",
            "ケーブル編みニット|201|1003|8900|3,4|ウール70% ナイロン30%", "プリーツロングスカート|101|2001|7900|2,4|ポリエステル100%",
            "センタープレスパンツ|301|2002|7400|2,3|ポリエステル65% レーヨン35%", "リネンシャツワンピース|102|3001|11900|1,6|麻100%",
            "ノーカラージャケット|201|4001|15900|2,3|ポリエステル100%", "チェスターコート|101|4002|22900|3,2|ウール80% ナイロン20%",
            "ミニショルダーバッグ|301|5001|6900|2,5|合成皮革", "カシミヤタッチストール|102|5002|4900|5,3|アクリル100%",
            "ボーダーロングTシャツ|301|1001|4400|4,1|綿100%", "ボウタイブラウス|201|1002|7900|5,1|ポリエステル100%",
            "Vネックカーディガン|101|1003|6900|6,3|綿60% アクリル40%", "タイトスカート|102|2001|6400|2,4|ポリエステル95% ポリウレタン5%",
            "ワイドデニムパンツ|201|2002|8400|4,1|綿100%", "花柄ティアードワンピース|301|3001|12900|5,6|レーヨン100%",
            "ノーカラーコート|102|4002|19900|3,6|ウール60% ポリエステル40%", "かごトートバッグ|201|5001|5900|3,1|紙",
            "フリルカラーブラウス|101|1002|7400|1,5|綿100%", "マーメイドスカート|301|2001|8900|6,2|ポリエステル100%",
            "テーパードパンツ|102|2002|7900|2,3|ポリエステル100%", "ニットワンピース|201|3001|13900|4,3|ウール50% アクリル50%",
            "デニムジャケット|101|4001|12900|4,1|綿100%", "パールハンドルバッグ|102|5001|7900|1,2|ポリエステル",
            "オックスフォードシャツ|401|1004|7900|1,4|綿100%", "チノパンツ|401|2002|8900|3,4|綿98% ポリウレタン2%",
            "テーラードジャケット|401|4001|19900|4,2|ウール100%", "キッズ ロゴTシャツ|302|1001|2900|1,5|綿100%",
            "キッズ ギャザースカート|302|2001|3400|5,6|綿100%", "キッズ デニムパンツ|302|2002|3900|4,2|綿100%"};

    final String baseUrl;
    final List<Brand> brands = new ArrayList<>();
    final Map<String, SubBrand> subs = new LinkedHashMap<>();
    final List<Category> categories = new ArrayList<>();
    final Map<String, Category> categoryById = new LinkedHashMap<>();
    final List<Colour> colours = new ArrayList<>();
    final List<Item> items = new ArrayList<>();
    final Map<Long, Item> itemById = new LinkedHashMap<>();
    final Map<Long, Sku> skus = new LinkedHashMap<>();
    final List<Staff> staff = new ArrayList<>();
    final List<Coord> coords = new ArrayList<>();
    final Map<Long, Coord> coordById = new LinkedHashMap<>();

    Catalog(String baseUrl) {
        this.baseUrl = baseUrl;
        seedBrands();
        seedCategories();
        String[][] cs = {{"ホワイト", "FFFFFF"}, {"ブラック", "222222"}, {"ベージュ", "D8C3A5"}, {"ネイビー", "1F2A44"},
                {"ピンク", "F2A7B5"}, {"グリーン", "6B8E6B"}};
        for (int i = 0; i < cs.length; i++) colours.add(new Colour(i + 1, cs[i][0], cs[i][1]));
        seedItems();
        staff.add(new Staff("ST001", "佐藤 ゆい", "渋谷店", brands.get(0), 158));
        staff.add(new Staff("ST002", "高橋 まな", "新宿店", brands.get(1), 163));
        staff.add(new Staff("ST003", "田中 りこ", "梅田店", brands.get(2), 155));
        seedCoords();
    }

    private void seedBrands() {
        String[][] rows = {{"1", "ルミエール"}, {"2", "ノワール"}, {"3", "ソレイユ"}, {"4", "マリーン"}};
        for (String[] r : rows) brands.add(new Brand(Integer.parseInt(r[0]), r[1]));
        String[][] children = {{"1", "101", "ルミエール", "WOMEN"}, {"1", "102", "ルミエール ブラン", "WOMEN"},
                {"2", "201", "ノワール", "WOMEN"}, {"3", "301", "ソレイユ", "WOMEN"}, {"3", "302", "ソレイユ キッズ", "KIDS"},
                {"4", "401", "マリーン オム", "MEN"}};
        for (String[] c : children) {
            subs.put(c[1], new SubBrand(brands.get(Integer.parseInt(c[0]) - 1), c[1], c[2], c[3]));
        }
    }

    private void seedCategories() {
        String[][] rows = {{"10", "トップス", "1001:Tシャツ", "1002:ブラウス", "1003:ニット", "1004:シャツ"},
                {"20", "ボトムス", "2001:スカート", "2002:パンツ"}, {"30", "ワンピース", "3001:ワンピース"},
                {"40", "アウター", "4001:ジャケット", "4002:コート"}, {"50", "小物", "5001:バッグ", "5002:ストール"}};
        for (String[] r : rows) {
            Category parent = new Category(null, r[0], r[1]);
            categories.add(parent);
            categoryById.put(parent.id(), parent);
            for (int i = 2; i < r.length; i++) {
                String[] c = r[i].split(":");
                categoryById.put(c[0], new Category(parent, c[0], c[1]));
            }
        }
    }

    private void seedItems() {
        LocalDate today = J.today();
        for (int i = 0; i < ITEMS.length; i++) {
            String[] f = ITEMS[i].split("\\|");
            Item it = new Item();
            it.id = 1001 + i;
            it.name = f[0];
            it.sub = subs.get(f[1]);
            it.cat = categoryById.get(f[2]);
            it.price = Integer.parseInt(f[3]);
            it.material = f[5];
            it.seedFav = (i * 17) % 40;
            it.addedOn = today.minusDays((ITEMS.length - 1 - i) * 3L);
            for (String c : f[4].split(",")) it.colours.add(colours.get(Integer.parseInt(c) - 1));
            it.sizes.addAll(it.cat.parent().id().equals("50") ? List.of("F") : List.of("S", "M", "L"));
            for (int ci = 0; ci < it.colours.size(); ci++) {
                for (int si = 0; si < it.sizes.size(); si++) {
                    Sku s = new Sku();
                    s.id = it.id * 100 + ci * 10 + si + 1;
                    s.item = it;
                    s.colour = it.colours.get(ci);
                    s.size = it.sizes.get(si);
                    s.stock = (int) ((it.id * 7 + ci * 3 + si * 5) % 6);
                    it.skus.add(s);
                    skus.put(s.id, s);
                }
            }
            items.add(it);
            itemById.put(it.id, it);
        }
    }

    private List<Item> pick(String wearer, String... parents) {
        List<Item> out = new ArrayList<>();
        for (Item it : items) {
            if (it.wearer().equals(wearer) && List.of(parents).contains(it.cat.parent().id())) out.add(it);
        }
        return out;
    }

    /** 45 coordinates: every fourth is a staff coordinate; the 8th and 15th of each 15 are for men and kids. */
    private void seedCoords() {
        LocalDate today = J.today();
        for (int c = 0; c < 45; c++) {
            String wearer = c % 15 == 7 ? "MEN" : c % 15 == 14 ? "KIDS" : "WOMEN";
            List<Item> tops = pick(wearer, "10", "30"), bottoms = pick(wearer, "20");
            List<Item> outers = pick(wearer, "40"), extras = pick(wearer, "50");
            Coord co = new Coord();
            co.id = c + 1;
            co.type = c % 4 == 3 ? "STAFF" : "MODEL";
            co.wearer = wearer;
            co.title = TITLES[c % TITLES.length];
            co.height = wearer.equals("KIDS") ? 118 + c % 10 : wearer.equals("MEN") ? 172 + c % 8 : 152 + (c * 7) % 16;
            co.seedFav = (c * 37) % 50;
            co.startedOn = today.minusDays(45 - c);
            co.tags.add(TAGS[c % TAGS.length]);
            co.tags.add(TAGS[(c + 3) % TAGS.length]);
            Item top = tops.get(c % tops.size());
            wear(co, top, c);
            if (!top.cat.parent().id().equals("30")) wear(co, bottoms.get((c * 3) % bottoms.size()), c + 1);
            if (c % 3 == 0 && !outers.isEmpty()) wear(co, outers.get(c % outers.size()), c);
            if (c % 4 == 1 && !extras.isEmpty()) wear(co, extras.get(c % extras.size()), c);
            if (co.isStaff()) {
                co.staff = staff.get(c % staff.size());
                co.comment = co.worn.get(0).item().name + "を主役にした" + co.title + "です。";
            }
            coords.add(co);
            coordById.put(co.id, co);
        }
    }

    private void wear(Coord co, Item it, int n) {
        co.worn.add(new Worn(it, it.colours.get(n % it.colours.size()), it.sizes.get(Math.min(1, it.sizes.size() - 1))));
    }

    // ---- look-ups ----

    List<Category> children(Category parent) {
        List<Category> out = new ArrayList<>();
        for (Category c : categoryById.values()) if (c.parent() == parent) out.add(c);
        return out;
    }

    Item item(long id) {
        Item it = itemById.get(id);
        if (it == null) throw new ApiError(404, "アイテムが見つかりません");
        return it;
    }

    Coord coord(long id, boolean staffOnly) {
        Coord c = coordById.get(id);
        if (c == null || (staffOnly && !c.isStaff())) throw new ApiError(404, "コーディネートが見つかりません");
        return c;
    }

    Sku sku(long id) {
        Sku s = skus.get(id);
        ApiError.require(s != null, "アイテムが見つかりません（" + id + "）");
        return s;
    }

    Staff staff(String code) {
        for (Staff s : staff) if (s.code().equals(code)) return s;
        throw new ApiError(404, "スタッフが見つかりません");
    }

    static String sizeCode(String size) {
        return String.valueOf(List.of(SIZES).indexOf(size) + 1);
    }

    static String stockText(int level) {
        return level == 2 ? "在庫あり" : level == 1 ? "残りわずか" : "在庫なし";
    }

    String img(String kind, Object id) {
        return baseUrl + "/img/" + kind + "/" + id + ".png";
    }

    String img(Sku s) {
        return img("item", s.item.id + "-" + s.colour.code());
    }

    boolean newly(LocalDate d) {
        return !d.isBefore(J.today().minusDays(7));
    }

    // ---- views ----

    Map<String, Object> sku(Sku s, State.User u) {
        boolean fav = u != null && u.favSkus.contains(s.id);
        return J.o("id", s.id, "imageUrl", img(s), "color", s.colour.name(),
                "size", s.size, "stock", s.level(), "favRegistered", fav,
                "announcesRegistered", false, "preSales", false,
                "restockRegistered", u != null && u.restock.contains(s.id), "stockNonCooperation", false,
                "favoriteFlg", fav, "colorCode", s.colour.code(), "colorSelected", false);
    }

    /** StyleItem (also read as StaffItem); worn = the colour worn in a coordinate, or null. */
    Map<String, Object> item(Item it, State.User u, Colour worn) {
        Colour main = worn != null ? worn : it.colours.get(0);
        List<Map<String, Object>> sizeDetail = new ArrayList<>();
        for (int i = 0; i < it.sizes.size(); i++) {
            String spec = it.sizes.get(i).equals("F") ? "幅30cm / 高さ20cm" : "着丈" + (58 + i * 2) + "cm / 身幅" + (44 + i * 3) + "cm";
            sizeDetail.add(J.o(it.sizes.get(i), spec));
        }
        List<Map<String, Object>> colorDetails = new ArrayList<>();
        boolean anyStockout = false;
        for (Colour c : it.colours) {
            List<String> out = new ArrayList<>();
            for (Sku s : it.skus) if (s.colour == c && s.stock == 0) out.add(s.size);
            anyStockout |= !out.isEmpty();
            colorDetails.add(J.o("stockoutSizeSets", out, "colorGroupId", c.id(), "brandId", String.valueOf(it.sub.brand().id()),
                    "isDisplayRecommendLink", !out.isEmpty()));
        }
        boolean fav = false;
        for (Sku s : it.skus) fav |= u != null && u.favSkus.contains(s.id);
        return J.o("id", it.id, "originalItemId", it.id, "makerPId", "MP" + it.id, "name", it.name, "title", it.name,
                "brandId", String.valueOf(it.sub.brand().id()), "brandName", it.sub.brand().name(),
                "subBrandId", it.sub.id(), "subBrandName", it.sub.name(),
                "categoryId", it.cat.id(), "categoryName", it.cat.name(),
                "parentCategoryCode", it.cat.parent().id(), "parentCategoryName", it.cat.parent().name(),
                "colorCode", main.code(), "modelWearColor", main.name(), "mostSimilerItemColor", main.name(),
                "material", it.material, "accessories", "なし",
                "description", it.sub.name() + "の" + it.cat.name() + "。" + it.material + "で着心地のよい一着です。",
                "imageUrl", img("item", it.id + "-" + main.code()),
                "subImageUrls", List.of(img("item", it.id + "-sub1"), img("item", it.id + "-sub2")),
                "colorImageUrls", J.map(it.colours, c -> img("item", it.id + "-" + c.code())),
                "price", String.valueOf(it.price), "priceTax", String.valueOf(J.withTax(it.price)),
                "popular", it.favCount() >= 30, "newly", newly(it.addedOn), "wearer", it.wearer(),
                "itemdetails", J.map(it.skus, s -> sku(s, u)), "sizeDetail", sizeDetail, "colorDetails", colorDetails,
                "isDisplaySimilarLink", anyStockout, "isSimilarItem", false, "beacon", "item-" + it.id,
                "favCount", it.favCount(), "favoriteFlg", fav, "orderMethod", "RENTAL", "change", false);
    }

    private List<Map<String, Object>> categoryColors(Coord c) {
        return J.map(c.worn, w -> J.o("sizeCode", sizeCode(w.size()), "size", w.size(),
                "categoryCode", w.item().cat.id(), "categoryName", w.item().cat.name(),
                "parentCategoryCode", w.item().cat.parent().id(), "parentCategoryName", w.item().cat.parent().name(),
                "colorGroupId", w.colour().id(), "colorName", w.colour().name()));
    }

    private List<Map<String, Object>> wearing(Coord c) {
        return J.map(c.worn, w -> J.o("itemName", w.item().name, "stockStatus", stockText(w.sku().level())));
    }

    private boolean soldOut(Coord c) {
        for (Worn w : c.worn) if (w.sku().stock > 0) return false;
        return true;
    }

    private boolean fav(Coord c, State.User u) {
        return u != null && (c.isStaff() ? u.favStaff : u.favCoords).contains(c.id);
    }

    /** Style, with its items. */
    Map<String, Object> style(Coord c, State.User u, int rank) {
        boolean fav = fav(c, u);
        return J.o("rank", rank, "id", c.id, "title", c.title, "imageUrl", img("coord", c.id),
                "subImageUrls", List.of(J.o("imageUrl", img("coord", c.id), "modelHeight", c.height),
                        J.o("imageUrl", img("coord", c.id + "-back"), "modelHeight", c.height)),
                "description", c.comment != null ? c.comment : c.title + "のコーディネートです。",
                "modelHeight", c.height, "popular", c.favCount() >= 30, "newly", newly(c.startedOn), "tags", c.tags,
                "categoryColorsList", categoryColors(c), "beacon", "coord-" + c.id,
                "items", J.map(c.worn, w -> item(w.item(), u, w.colour())), "favRegistered", fav,
                "brandName", c.brand().name(), "favCount", c.favCount(), "soldOutFlg", soldOut(c), "favoriteFlg", fav,
                "coordType", c.type, "wearer", c.wearer, "modelWearingItems", wearing(c));
    }

    /** StaffCoordDetail. */
    Map<String, Object> staffDetail(Coord c, State.User u) {
        Map<String, Object> m = staffCard(c, u, 0);
        m.putAll(J.o("id", c.id, "favCount", (long) c.favCount(), "modelWearingItems", wearing(c),
                "staffBrand", c.staff.brand().name(), "staffCode", c.staff.code(), "staffName", c.staff.name(),
                "staffShop", c.staff.shop(), "staffHeight", String.valueOf(c.staff.height()), "staffImageUrl", img("staff", c.staff.code()),
                "items", J.map(c.worn, w -> item(w.item(), u, w.colour())),
                "subImageUrls", List.of(J.o("imageUrl", img("coord", c.id), "modelHeight", String.valueOf(c.height)),
                        J.o("imageUrl", img("coord", c.id + "-back"), "modelHeight", String.valueOf(c.height))),
                "tags", c.tags, "categoryColors", J.map(c.worn, w -> w.item().cat.name() + " " + w.colour().name()),
                "categoryColorsList", categoryColors(c), "comment", c.comment, "wearer", c.wearer));
        return m;
    }

    /** StaffCoord, StaffRanking, StaffRecommend, StaffFavorite and StaffCoordRecommendItem in one. */
    Map<String, Object> staffCard(Coord c, State.User u, int rank) {
        return J.o("id", c.id, "staffCoordinateId", c.id, "modelHeight", String.valueOf(c.height), "imageUrl", img("coord", c.id),
                "brandName", c.brand().name(), "newly", newly(c.startedOn), "rank", rank, "beacon", "staff-coord-" + c.id,
                "favoriteFlg", fav(c, u), "soldOutFlg", soldOut(c));
    }

    /** FavoriteItem for a SKU. */
    Map<String, Object> favoriteItem(Sku s) {
        return J.o("favoriteFlg", true, "select", false, "itemId", s.item.id, "id", s.id,
                "imageUrl", img(s), "brandName", s.item.sub.brand().name(),
                "name", s.item.name, "color", s.colour.name(), "size", s.size, "price", String.valueOf(s.item.price),
                "priceTax", String.valueOf(J.withTax(s.item.price)), "soldOutFlg", s.stock == 0);
    }

    /** ResultItem of the similar-item search. */
    Map<String, Object> resultItem(Item it) {
        return J.o("id", it.id, "title", it.name, "newly", newly(it.addedOn), "popular", it.favCount() >= 30,
                "price", it.price, "priceTax", J.withTax(it.price), "imageUrl", img("item", it.id + "-01"),
                "brandName", it.sub.brand().name());
    }

    // ---- masters ----

    static List<Map<String, Object>> codes(String... codeNamePairs) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < codeNamePairs.length; i += 2) out.add(J.o("code", codeNamePairs[i], "name", codeNamePairs[i + 1]));
        return out;
    }

    /** In the order the registration form reads them: row 0 女性, row 1 男性. */
    static final List<Map<String, Object>> GENDERS = codes("2", "女性", "1", "男性");
    static final List<Map<String, Object>> MAIL_MAGAZINES = codes("1", "受け取る", "0", "受け取らない");
    static final List<Map<String, Object>> AGREEMENTS = codes("1", "退会するとお気に入りや購入履歴がすべて消えることを確認しました",
            "2", "レンタル中のアイテムがないことを確認しました");
    static final List<Map<String, Object>> CANCEL_REASONS = codes("1", "着たいアイテムがなかった", "2", "料金が高い",
            "3", "利用する機会が減った", "4", "サイズが合わなかった", "99", "その他");
    static final List<Map<String, Object>> RETURN_WAYS = codes("SEVEN_ELEVEN", "セブンイレブンから返却",
            "FAMILY_MART", "ファミリーマートから返却", "PUDO_STATION", "PUDOステーションから返却",
            "YAMATO_SALES_OFFICE", "ヤマトの営業所に持ち込んで返却", "YAMATO_PICK_UP", "ヤマトの集荷サービスを利用して返却",
            "INVOICE", "送り状書き込みで返却", "BRING", "コンビニ・ヤマト営業所お持ち込み");
    static final List<Map<String, Object>> YAMATO_STATUSES = codes("WAITING_FOR_SHIPMENT", "お客様の発送待ち",
            "ACCEPTED", "荷物受付済み", "DELIVERING", "配達中", "IN_PROCESS_OF_RETURN", "返却処理中",
            "WAITING_FOR_CALL", "電話連絡待ち");
    static final List<Map<String, Object>> CARD_COMPANIES = codes("VISA", "VISA", "MASTER", "Mastercard", "JCB", "JCB",
            "AMEX", "American Express", "DINERS", "Diners Club");
    static final List<Map<String, Object>> DELIVERY_TIMES = codes("TIME01", "指定なし", "TIME02", "午前中",
            "TIME03", "14時〜16時", "TIME04", "16時〜18時", "TIME05", "18時〜20時", "TIME06", "19時〜21時");
    static final List<Map<String, Object>> COLLECT_TIMES = codes("01", "午前中", "02", "14時〜16時", "03", "16時〜18時",
            "04", "18時〜21時");
    static final String[] CARRIERS = {"DOCOMO", "docomo払い", "AU", "auかんたん決済", "SOFTBANK", "ソフトバンクまとめて支払い"};

    /**
     * A prefecture's code is its name: the app shows an address's pref as it comes and also looks it up
     * as a code, while it matches a zip lookup's pref by name.
     */
    static List<Map<String, Object>> prefs() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String pref : PREFS) out.add(J.o("code", pref, "name", pref));
        return out;
    }

    static boolean isPref(String code) {
        return Arrays.asList(PREFS).contains(code);
    }

    static boolean hasCode(List<Map<String, Object>> master, String code) {
        for (Map<String, Object> m : master) if (m.get("code").equals(code)) return true;
        return false;
    }

    static String nameOf(List<Map<String, Object>> master, String code) {
        for (Map<String, Object> m : master) if (m.get("code").equals(code)) return (String) m.get("name");
        return null;
    }

    List<Map<String, Object>> carrierTypes() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < CARRIERS.length; i += 2) {
            out.add(J.o("code", CARRIERS[i], "name", CARRIERS[i + 1], "imageUrl", img("carrier", CARRIERS[i])));
        }
        return out;
    }

    /** Delivery dates: from two days ahead, a week long; codes yyyyMMdd. */
    static List<Map<String, Object>> deliveryDates() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 2; i < 9; i++) {
            LocalDate d = J.today().plusDays(i);
            out.add(J.o("code", J.ymd(d), "name", J.jpDay(d)));
        }
        return out;
    }

    /** Pickup dates: from tomorrow, five days, each with its times (no morning pickup on the first day). */
    static List<Map<String, Object>> collectDates() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            LocalDate d = J.today().plusDays(i);
            List<Map<String, Object>> times = new ArrayList<>(COLLECT_TIMES.subList(i == 1 ? 1 : 0, COLLECT_TIMES.size()));
            out.add(J.o("code", J.ymd(d), "name", J.jpDay(d), "times", times));
        }
        return out;
    }

    /** SearchMaster, with facet counts from the items. */
    Map<String, Object> searchMaster() {
        List<Map<String, Object>> cats = J.map(categories, p -> J.o("categoryId", p.id(), "categoryName", p.name(),
                "icon", img("category", p.id()), "childCategories", J.map(children(p), c -> J.o("categoryId", c.id(),
                        "categoryName", c.name(), "facetCount", count(c.id())))));
        return J.o("categories", cats, "brands", brandGroups(null), "menBrands", brandGroups("MEN"),
                "kidsBrands", brandGroups("KIDS"), "precategories", cats, "prebrands", preBrandGroups(),
                "tags", J.map(List.of(TAGS), t -> J.o("tagName", t, "beacon", "tag-" + t)),
                "priorityTags", J.map(List.of(TAGS).subList(0, 4), t -> J.o("tagName", t, "beacon", "tag-" + t)),
                "colors", J.map(colours, c -> J.o("colorGroupId", c.id(), "colorGroupName", c.name(), "colorGroupRGB", c.rgb())),
                "reserved", J.map(reservedBrands(), b -> J.o("brandId", String.valueOf(b.id()), "brandName", b.name())),
                "sortCondition", List.of(sort(1, "新着順"), sort(2, "人気順"), sort(3, "価格の安い順"), sort(4, "価格の高い順")),
                "sizes", J.map(List.of(SIZES), s -> J.o("sizeName", s, "sizeCode", Integer.parseInt(sizeCode(s)))));
    }

    private static Map<String, Object> sort(int id, String name) {
        return J.o("sortConditionId", id, "sortConditionName", name);
    }

    /** Brands open to reservations when frames are full. */
    List<Brand> reservedBrands() {
        return List.of(brands.get(0), brands.get(2));
    }

    private int count(String brandOrCategoryId) {
        int n = 0;
        for (Item it : items) if (it.matches(brandOrCategoryId)) n++;
        return n;
    }

    /** The brand groups open to reservations (the refine screen's brand list for reserved items). */
    private List<Map<String, Object>> preBrandGroups() {
        List<Map<String, Object>> out = brandGroups(null);
        out.removeIf(g -> reservedBrands().stream().noneMatch(b -> String.valueOf(b.id()).equals(g.get("brandId"))));
        return out;
    }

    private List<Map<String, Object>> brandGroups(String wearer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Brand b : brands) {
            List<Map<String, Object>> children = new ArrayList<>();
            for (SubBrand s : subs.values()) {
                if (s.brand() != b) continue;
                if (wearer == null ? !s.wearer().equals("KIDS") && !s.wearer().equals("MEN") : s.wearer().equals(wearer)) {
                    children.add(J.o("brandId", s.id(), "brandName", s.name(), "facetCount", count(s.id())));
                }
            }
            if (!children.isEmpty()) {
                out.add(J.o("brandId", String.valueOf(b.id()), "brandName", b.name(), "icon", img("brand", b.id()),
                        "childBrands", children));
            }
        }
        return out;
    }

    Map<String, Object> brandMaster() {
        return J.o("brands", J.map(brands, b -> J.o("id", b.id(), "brandName", b.name(), "icon", img("brand", b.id()))));
    }
}
