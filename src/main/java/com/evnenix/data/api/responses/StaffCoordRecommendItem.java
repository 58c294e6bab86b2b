/*
 * One recommended staff coordinate entry with its rank, a beacon string, and new and favorite
 * flags.
 */
package com.evnenix.data.api.responses;

@SuppressWarnings({"unused", "WeakerAccess"})
public class StaffCoordRecommendItem {
    public Long staffCoordinateId;
    public String modelHeight;
    public String imageUrl;
    public String brandName;
    public boolean newly;
    public int rank;
    public String beacon;
    public boolean favoriteFlg;
}
