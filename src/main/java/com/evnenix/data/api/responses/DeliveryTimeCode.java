/*
 * Pair of strings giving a chosen delivery date and delivery time.
 */
package com.evnenix.data.api.responses;

public class DeliveryTimeCode {
    public String deliveryDate;
    public String deliveryTime;
}
