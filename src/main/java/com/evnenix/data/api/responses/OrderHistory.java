/*
 * Holds one order's id and display strings. collectDate and deliveryDate are Date values, while
 * their matching times stay strings.
 */
package com.evnenix.data.api.responses;

import java.util.Date;

public class OrderHistory {
    public long id;
    public String itemImageUrl;
    public String itemName;
    public String itemColor;
    public String itemSize;
    public String orderAt;
    public String orderStatus;
    public String delivery;
    public Date collectDate;
    public String collectTime;
    public Date deliveryDate;
    public String deliveryTime;
}
