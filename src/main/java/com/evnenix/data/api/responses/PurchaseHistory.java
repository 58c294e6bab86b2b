/*
 * Holds one purchase day's totals as nullable Integers along with its list of PurchaseOrder
 * entries.
 */
package com.evnenix.data.api.responses;

import java.util.List;

public class PurchaseHistory {
    public String purchaseDay;
    public String paymentDetail;
    public Integer amountTax;
    public Integer amount;
    public Integer point;
    public List<PurchaseOrder> orders;
}
