/*
 * Defines each subscription plan with its item count, exchange count, price before and after tax,
 * name and recommendation string resources, and the PaymentType it offers. ContractStatus parcels
 * these constants by ordinal, so their order is part of that parcel format.
 */
package com.evnenix.data.type;

import com.evnenix.R;

public enum PlanType {
    /* ライトプラン */
    LIGHT(1, 10, 2980, 3278, R.string.plan_select_name_light, R.string.plan_select_recommended_light, PaymentType.CREDIT_ONLY),
    /* ベーシックプラン */
    BASIC(3, 15, 5800, 6380, R.string.plan_select_name_basic, R.string.plan_select_recommended_basic, PaymentType.CREDIT_AND_CARRIER),
    /* スタンダードプラン */
    STANDARD(4, 10, 7800, 8580, R.string.plan_select_name_standard, R.string.plan_select_recommended_standard, PaymentType.CREDIT_ONLY),
    /* プレミアムプラン */
    PREMIUM(5, 20, 9800, 10780, R.string.plan_select_name_premium, R.string.plan_select_recommended_premium, PaymentType.CREDIT_ONLY),

    /* フリープラン */
    FREE(3, 0, 0, 0, R.string.plan_select_name_free, 0, null);

    public int itemCount;
    public int exchangeCount;
    public int price;
    public int taxIncludedPrice;
    public int nameResId;
    public int recommendedResId;
    /**
     * Null for FREE, whose recommendedResId is also 0, so any code that reads these two fields
     * must handle that plan.
     */
    public PaymentType paymentType;

    /**
     * taxIncludedPrice is passed in rather than computed. For example, LIGHT holds 2980 and 3278,
     * which is 2980 × 1.1, and BASIC holds 5800 and 6380.
     */
    PlanType(int itemCount, int exchangeCount, int price, int taxIncludedPrice,
             int nameResId, int recommendedResId, PaymentType type) {
        this.itemCount = itemCount;
        this.exchangeCount = exchangeCount;
        this.price = price;
        this.taxIncludedPrice = taxIncludedPrice;
        this.nameResId = nameResId;
        this.recommendedResId = recommendedResId;
        this.paymentType = type;
    }
}
