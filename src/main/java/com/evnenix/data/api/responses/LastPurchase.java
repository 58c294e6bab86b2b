/*
 * Plain holder of a nullable Long subCardId and two string fields.
 */
package com.evnenix.data.api.responses;

public class LastPurchase {
    public Long subCardId;
    public String paymentType;
    public String carrierType;
}
