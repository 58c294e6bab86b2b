/*
 * Plain result entry holding an item's id, title, new and popular badges, two price fields, image
 * URL and brand name.
 */
package com.evnenix.data.api.responses;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ResultItem {
    public Long id;
    public String title;
    public boolean newly;            // 新着
    public boolean popular;          // 人気
    public int price;
    public int priceTax;
    public String imageUrl;
    public String brandName;

}
