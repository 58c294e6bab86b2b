package com.evnenix.data.db.model;

/**
 * Plain holder for a payment type's code, display name and image URL.
 */
public class PaymentTypes {

    public String code;

    public String name;

    // 画像
    public String imageUrl;
}
