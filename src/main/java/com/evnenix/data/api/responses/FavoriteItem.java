/*
 * One favorite entry with item data, a selection state and flags.
 */
package com.evnenix.data.api.responses;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class FavoriteItem {

    /**
     * Starts true, so it stays true whenever the source leaves it unset.
     */
    public boolean favoriteFlg = true;
    public boolean select;
    public Long itemId;
    public Long id;
    public String imageUrl;
    public String brandName;
    public String name;
    public String color;
    public String size;
    public String price;
    public String priceTax;
    public String scheduledArrivalDate;
    /**
     * Filled from the JSON key soldOutFlg rather than the field name.
     */
    @SerializedName("soldOutFlg")
    public boolean soldOut;
}
