/*
 * Builds one detailed StyleItem for PartsDetailService, for any styleItemId and userKey. get fills
 * fixed text fields from the constants, and it takes price, popular, newly and the body
 * measurements from MockUtil. It then adds one Sku for every color and size pair, each with a
 * randomly drawn stock. Because Observable.just wraps the finished item, the random values are
 * drawn once per get call, not once per subscription.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.Sku;
import com.evnenix.data.api.responses.StyleItem;
import com.evnenix.data.api.services.PartsDetailService;
import com.evnenix.util.MockUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class MockPartsDetailService implements PartsDetailService {

    private static final String BRAND = "Sample Brand";
    private static final String IMAGE = "https://staging.example/itemimg/CC010/CC011411GD/01_001.jpg";
    private static final String NAME = "【ワンピース】カラフルパレット";
    private static final String DESCRIPTION = "人気のオックス素材を使用したボーダー7分袖シャツ。1枚でも、アウターとしても着用する事ができ、暖かくなり始めのこれからの時期にピッタリなアイテムです。清潔感感があり、好感度も間違い無しです。";
    private static final String CATEGORY = "カテゴリー";
    private static final String MATERIAL = "素材";
    private static final String PRICE = "1,000,000,000円";

    /**
     * The four sizes and three colors together give 4 × 3 = 12 Sku entries in itemDetails.
     */
    private static final String[] SIZES = {"S", "M", "L", "フリー"};
    private static final String[] COLORS = {"ホワイト", "ブラウン", "黄色地/白文字"};
    private static final String[] SUB_IMAGE_URLS = {
            "https://staging.example/itemimg/CC010/CC011411GD/01_001.jpg",
            "https://staging.example/itemimg/CC010/CC011411GD/01_001.jpg",
            "https://staging.example/itemimg/CC010/CC011411GD/01_001.jpg"
    };
    private static final String[] COLOR_IMAGE_URLS = {
            "https://production.example/itemimg/CC010/CC01141126/02_F01.jpg",
            "https://production.example/itemimg/CC010/CC01141126/02_F23.jpg",
            "https://production.example/itemimg/CC010/CC01141126/02_F47.jpg",
            "https://production.example/itemimg/CC010/CC01141126/02_F62.jpg"
    };

    private static final String[] IMAGE_TYPES = {"main", "color_validation", "sub"};
    /**
     * Stock is drawn from these three values with equal probability for each Sku.
     */
    private static final int[] STOCKS = {2, 1, -1};
    private static final int IMAGE_MAX = 5;

    //タグは5つまで
    private static final int TAGS_MAX = 5;

    @Override
    public Observable<StyleItem> get(long styleItemId, String userKey) {
        final StyleItem result = new StyleItem();
        result.id = 0L;
        result.name = NAME;
        result.brandName = BRAND;
        result.imageUrl = IMAGE;
        result.categoryId = CATEGORY;
        result.description = DESCRIPTION;
        result.material = MATERIAL;
        // The price comes from MockUtil.randomHundredString, not from the PRICE constant.
        result.price = MockUtil.randomHundredString();
        result.popular = MockUtil.randomBoolean();
        result.newly = MockUtil.randomBoolean();

        result.sizeDetail = new ArrayList<>();
        result.select = false;
        // sizeDetail holds a single map with the keys A and B, and each value is a separate
        // MockUtil.randomBodyMeasurements call.
        Map<String, String> map = new HashMap<>();
        map.put("A", MockUtil.randomBodyMeasurements());
        map.put("B", MockUtil.randomBodyMeasurements());
        result.sizeDetail.add(map);

        result.itemDetails = new ArrayList<>();

        // Arrays.asList gives a fixed-size list backed by the static array. add or remove throws
        // UnsupportedOperationException, and set would write into the shared constant.
        result.subImageUrls = Arrays.asList(SUB_IMAGE_URLS);
        result.colorImageUrls = Arrays.asList(COLOR_IMAGE_URLS);

        //カラー、サイズのパターン全て追加（在庫はランダム）
        for (int i = 0; i < COLORS.length; i++) {
            // Colors form the outer loop, so itemDetails lists all sizes of the first color before
            // moving on to the next color.
            for (int j = 0; j < SIZES.length; j++) {
                Sku detail = new Sku();
                //IDはユニーク
                detail.id = i * 100L + j;
                detail.color = COLORS[i];
                detail.size = SIZES[j];
                // Math.random() * 3 truncates to an index from 0 to 2, so any Sku can get any of
                // the three stock values.
                detail.stock = STOCKS[(int) (Math.random() * STOCKS.length)];
                detail.imageUrl = IMAGE;
                // Only even size indexes, S and L, are flagged as pre-sale with an arrival label.
                // M and the last size keep the Sku defaults.
                if (j % 2 == 0) {
                    detail.preSales = true;
                    detail.scheduledArrivalDate = "2016年12月";
                }

                result.itemDetails.add(detail);
            }
        }
        return Observable.just(result);
    }

}
