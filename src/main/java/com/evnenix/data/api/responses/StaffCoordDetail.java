/*
 * Full detail of one staff coordinate as a plain data holder. It holds staff profile fields, the
 * worn items as StaffItem entries, model-wearing items, extra images, tags and two color lists.
 * SearchResponse.Result exposes it through staffCoordInfo.
 */
package com.evnenix.data.api.responses;

import java.util.List;

public class StaffCoordDetail {
    public String brandName;
    public Long favCount;
    public boolean favoriteFlg;
    public Long id;
    public String imageUrl;
    public List<ModelWearingItem> modelWearingItems;
    public boolean newly;
    public String staffBrand;
    public String staffCode;
    public Long staffCoordinateId;
    public String staffHeight;
    public String staffImageUrl;
    public List<StaffItem> items;
    public String staffName;
    public String staffShop;
    public List<SubImageUrl> subImageUrls;
    public List<String> tags;
    public List<String> categoryColors;
    public List<CategoryColor> categoryColorsList;
    public String comment;
    public String wearer;
}
