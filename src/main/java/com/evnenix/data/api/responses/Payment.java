/*
 * Holds payment details: type strings, integer fee, tax and canceled values, and card and date
 * strings.
 */
package com.evnenix.data.api.responses;

public class Payment {
    public String paymentType;
    public String carrierType;
    public int monthlyFee;
    public int monthlyFeeTax;
    public int canceled;
    public String cardNo;
    public String limitMonth;
    public String limitYear;
    public String nextPaidPlanUpgradeDate;
    public String paidPlanJoinDate;
}
