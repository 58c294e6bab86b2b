/*
 * Staff coordinate summary with a sold-out flag next to the image, brand, and new and favorite
 * flags.
 */
package com.evnenix.data.api.responses;

@SuppressWarnings({"unused", "WeakerAccess"})
public class StaffFavorite {
    public Long staffCoordinateId;
    public String modelHeight;
    public String imageUrl;
    public boolean soldOutFlg;
    public String brandName;
    public boolean newly;
    public boolean favoriteFlg;
}
