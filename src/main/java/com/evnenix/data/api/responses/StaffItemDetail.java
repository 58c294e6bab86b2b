/*
 * One color and size variant of a StaffItem, with a primitive stock count and flags for favorites,
 * announcements, presales and restock.
 */
package com.evnenix.data.api.responses;

@SuppressWarnings("unused")
public class StaffItemDetail {
    public Long id;
    public boolean favRegistered;
    public int stock;
    public boolean announcesRegistered;
    public String color;
    public String size;
    public String imageUrl;
    public boolean preSales;
    public String scheduledArrivalDate;
    public boolean restockRegistered;
    public boolean stockNonCooperation;
    public boolean favoriteFlg;
}
