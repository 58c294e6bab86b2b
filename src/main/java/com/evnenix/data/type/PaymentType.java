/*
 * Payment options that a plan can offer, each carrying a string resource for its label; both
 * constants use the same label resource.
 */
package com.evnenix.data.type;

import com.evnenix.R;

/**
 * 各プランの支払い方法を表します。
 * 契約前の決済方法
 */
public enum PaymentType {
    /* 掛け払い・カード払い */
    CREDIT_AND_CARRIER(true, true, R.string.plan_select_payment_credit),
    /* カード払い */
    CREDIT_ONLY(true, false, R.string.plan_select_payment_credit),
    ;

    public int labelResId;

    PaymentType(boolean creditCard, boolean creditDefer, int labelResId) {
        this.labelResId = labelResId;
    }
}
