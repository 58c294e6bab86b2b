/*
 * Builds one complete style with random flags, tags, color entries and three items, each holding a
 * grid of SKUs, and wraps it in an Observable that emits it once. All the work happens inside get,
 * so the random values are fixed when get is called, not at subscription. Every subscriber to one
 * returned Observable sees the same object.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.CategoryColor;
import com.evnenix.data.api.responses.Sku;
import com.evnenix.data.api.responses.Style;
import com.evnenix.data.api.responses.StyleItem;
import com.evnenix.data.api.services.StyleDetailService;
import com.evnenix.util.MockUtil;

import java.util.ArrayList;

import rx.Observable;

public class MockStyleDetailService implements StyleDetailService {

    /**
     * Used both as the number of tags and as the upper bound on how many times "tag" is repeated
     * inside one tag.
     */
    private static final int TAG_MAX = 5;
    private static final int IMAGE_MAX = 9;
    private static final int PARTS_MAX = 3;
    private static final String BRAND = "Sample Label";
    private static final String IMAGE = "https://img.example/itemimg/CC010/CC011411GD/01_001.jpg";
    private static final String[] COLORS = {"ホワイト", "青", "ワインレッド"};
    private static final int[] STOCKS = {2, 1, -1};
    private static final String[] SIZES = {"S", "M", "L", "フリー"};
    private static final String[] IMAGE_TYPES = {"main", "color_validation", "sub"};

    @Override
    public Observable<Style> get(long id, String size) {
        final Style style = new Style();
        style.id = id;
        // (int) (Math.random() * 2) is 0 or 1, so this flag and the other coin flips below are
        // true about half the time.
        style.newly = ((int) (Math.random() * 2) == 0);
        style.popular = ((int) (Math.random() * 2) == 0);
        style.categoryColorsList = new ArrayList<>();
        style.modelHeight = 160;
        style.description = "人気のオックス素材を使用したボーダー七分袖シャツ。1枚でも、アウターとしても着用することができ、暖かくなり始めのこれからの時期にピッタリなアイテムです。清潔感があり、好感度も間違いないです。";
        style.title = "styleTitle";
        style.setImageUrl(IMAGE);
        style.tags = new ArrayList<>();
        style.subImageUrls = new ArrayList<>();
        style.subImageUrls.add(new Style.StyleImage(180, IMAGE));
        style.subImageUrls.add(new Style.StyleImage(170, IMAGE));
        style.items = new ArrayList<>();
        style.categoryColorsList = new ArrayList<>();
        style.coordStartDay = "2016年12月";

        for (int i = 0; i < TAG_MAX; i++) {
            String tag = "#";
            // t starts at 0..4 and the loop runs t + 1 times, so with t = 2 and i = 3 the tag
            // becomes "#tagtagtag3"; every tag ends with its index.
            for (int t = (int) (Math.random() * TAG_MAX); t >= 0; --t)
                tag += "tag";
            style.tags.add(tag + i);
        }

        // With three colors this gives 1 to 8 entries, and every entry carries the same fixed
        // values.
        final int colors = ((int) (Math.random() * (COLORS.length + 5))) + 1;
        for (int i = 0; i < colors; i++) {
            final CategoryColor c = new CategoryColor();
            c.categoryCode = "AAAA";
            c.categoryName = "パンツ";
            c.sizeCode = "1111";
            c.size = "F";
            c.colorGroupId = 1;
            c.colorName = "赤";
            style.categoryColorsList.add(c);
        }

        for (long pid = 0; pid < PARTS_MAX; pid++) {
            final StyleItem parts = new StyleItem();
            parts.id = pid;
            parts.name = "parts name" + pid;
            parts.imageUrl = IMAGE;
            parts.popular = ((int) (Math.random() * 2) == 0);
            parts.newly = ((int) (Math.random() * 2) == 0);
            parts.price = MockUtil.randomHundredString();
            parts.brandName = BRAND;
            parts.itemDetails = new ArrayList<>();
            // The counter restarts for each item, so every item skips the same color/size pairs.
            int skuId = 0;
            for (int c = 0; c < COLORS.length; c++) {
                for (int s = 0; s < SIZES.length; s++) {
                    // Over 3 colors × 4 sizes the counter runs 0..11, so counters 0, 5 and 10
                    // (c0/s0, c1/s1, c2/s2) are dropped and each item gets 9 SKUs.
                    final int currentId = skuId++;
                    // 5件ごとに1件スキップする
                    if ((currentId % 5) == 0) continue;
                    final Sku sku = new Sku();
                    // The color index fills the hundreds and the size index the units, e.g. c = 1,
                    // s = 3 gives 103; ids are unique within one item but repeat across items.
                    sku.id = (long) (c * 100 + s);
                    sku.color = COLORS[c];
                    sku.size = SIZES[s];
                    sku.stock = STOCKS[(int) (Math.random() * STOCKS.length)];
                    sku.imageUrl = IMAGE;
                    sku.preSales = true;
                    sku.scheduledArrivalDate = "2016年12月";
                    parts.itemDetails.add(sku);
                }
            }
            style.items.add(parts);
        }

        return Observable.just(style);
    }

}
