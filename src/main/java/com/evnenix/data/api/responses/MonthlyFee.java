package com.evnenix.data.api.responses;

public class MonthlyFee {
    /**
     * This is primitive, so it reads as 0 when the response omits it.
     */
    public int order;
    public String month;
    public String price;
}
