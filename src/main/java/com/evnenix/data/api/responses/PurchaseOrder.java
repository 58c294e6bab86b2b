/*
 * Holds one purchased item's id, image URL and display strings, plus nullable Integer price and
 * tax amounts.
 */
package com.evnenix.data.api.responses;

public class PurchaseOrder {
    public long id;
    public String itemImageUrl;
    public String itemName;
    public String itemColor;
    public String itemSize;
    public Integer purchaseTax;
    public Integer purchasePriceTax;
    public Integer purchasePrice;
}
