/*
 * Staff coordinate entry with rank and beacon whose fields match StaffCoordRecommendItem one for
 * one.
 */
package com.evnenix.data.api.responses;

@SuppressWarnings({"unused", "WeakerAccess"})
public class StaffRecommend {
    public Long staffCoordinateId;
    public String modelHeight;
    public String imageUrl;
    public String brandName;
    public boolean newly;
    public int rank;
    public String beacon;
    public boolean favoriteFlg;
}
