/*
 * Summary of one staff coordinate: id, model height, image, brand, and new and favorite flags.
 */
package com.evnenix.data.api.responses;

@SuppressWarnings({"WeakerAccess", "unused"})
public class StaffCoord {
    public Long id;
    public String modelHeight;
    public String imageUrl;
    public String brandName;
    public boolean newly;
    public boolean favoriteFlg;
}
