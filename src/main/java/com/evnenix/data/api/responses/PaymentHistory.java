/*
 * Holds one payment month's summary: date and note strings plus integer amounts such as total,
 * fee, tax and point.
 */
package com.evnenix.data.api.responses;

public class PaymentHistory {
    public String paymentMonth;
    public String useStartDate;
    public String amountTaxCount;
    public int total;
    public int amount;
    public int fee;
    public int postageTax;
    public int point;
    public int tax;
    public int amountWithTax;
    public int amountTax;
    public String amountTaxNote;
    public String amountNote;
}
