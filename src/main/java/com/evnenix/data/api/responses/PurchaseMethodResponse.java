/*
 * Groups the last purchase, the available cards, carrier strings and a nullable discountRate.
 */
package com.evnenix.data.api.responses;

import java.util.List;

public class PurchaseMethodResponse {
    public LastPurchase lastPurchase;
    public List<PurchaseMethod> cards;
    public List<String> carriers;
    public Integer discountRate;
}
