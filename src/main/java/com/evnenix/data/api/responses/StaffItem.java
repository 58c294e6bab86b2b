/*
 * Holds one item shown in a staff coordinate, with its detail text, size table, colors and a list
 * of StaffItemDetail variants in itemdetails. The lookup methods search itemdetails by color, by
 * color and size, or by id, so itemdetails must be non-null before any of them is called. select
 * and change are plain local flags, and select starts as true.
 */
package com.evnenix.data.api.responses;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

@SuppressWarnings({"WeakerAccess", "unused"})
public class StaffItem {
    public Long id;
    public String name;

    public Long originalItemId;

    public Long favCount;
    public boolean newly;

    public boolean popular;
    public String price;
    public String priceTax;

    public String imageUrl;
    public List<String> subImageUrls;
    public String modelWearColor;
    public List<String> colorImageUrls;


    public String description;
    public String accessories;
    public String material;

    public List<Map<String, String>> sizeDetail;
    public List<ColorDetail> colorDetails;
    public List<StaffItemDetail> itemdetails;

    public boolean isSimilarItem;
    public boolean isDisplaySimilarLink;

    public boolean select = true;
    public boolean change;

    public String makerPId;

    public String brandId;
    public String brandName;
    public String subBrandId;

    public String categoryId;
    public String categoryName;
    public String subBrandName;

    public String parentCategoryCode;
    public String parentCategoryName;

    // Observable.from runs synchronously over the list, so skus is full before it is returned. A
    // detail whose color is null throws here, because equals is called on sku.color.
    public List<StaffItemDetail> getSizeList(String targetColor) {
        List<StaffItemDetail> skus = new ArrayList<>();
        Observable.from(itemdetails)
                .filter((sku) -> sku.color.equals(targetColor))
                .subscribe(skus::add);
        return skus;
    }

    // Returns the first match on both color and size, in list order. Asking for red and M when
    // only red S and red L exist falls back to red S, the first red entry. If no entry has the
    // color, get(0) throws IndexOutOfBoundsException.
    public StaffItemDetail getSku(String targetColor, String targetSize) {
        List<StaffItemDetail> findItems = new ArrayList<>();

        Observable.from(itemdetails)
                .filter((sku) -> targetColor.equals(sku.color))
                .filter((sku) -> targetSize.equals(sku.size))
                .subscribe(findItems::add);

        // no exact size match: fall back to any item of that color
        if (findItems.size() == 0) {
            Observable.from(itemdetails)
                    .filter((sku) -> targetColor.equals(sku.color))
                    .subscribe(findItems::add);
        }
        return findItems.get(0);
    }

    // item.id is a Long, so comparing it with == to the long skuId unboxes it, and a detail with a
    // null id throws NullPointerException. Returns null when no id matches.
    public StaffItemDetail getSku(long skuId) {
        for (StaffItemDetail item : itemdetails) {
            if (item.id == skuId) {
                return item;
            }
        }
        return null;
    }
}
