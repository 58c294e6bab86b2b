/*
 * Ranking entry for a staff coordinate with image, model height, brand, and new and favorite
 * flags.
 */
package com.evnenix.data.api.responses;

@SuppressWarnings({"WeakerAccess", "unused"})
public class StaffRanking {
    public Long staffCoordinateId;
    public String modelHeight;
    public String imageUrl;
    public String brandName;
    public boolean newly;
    public boolean favoriteFlg;
}
