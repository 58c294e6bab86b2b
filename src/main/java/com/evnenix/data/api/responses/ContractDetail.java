/*
 * Contract data: a list of MonthlyFee entries plus frame, coupon code and return fee strings.
 */
package com.evnenix.data.api.responses;

import java.util.List;

@SuppressWarnings("unused")
public class ContractDetail {

    public List<MonthlyFee> monthlyFee;
    public String frame;
    public String couponCode;
    public String returnFee;
}
