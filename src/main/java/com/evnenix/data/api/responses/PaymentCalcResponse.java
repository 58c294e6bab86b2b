/*
 * Holds integer tax, point and amountTax values; empty() returns an instance with all three at
 * zero.
 */
package com.evnenix.data.api.responses;

public class PaymentCalcResponse {
    public int tax;
    public int point;
    public int amountTax;

    public static PaymentCalcResponse empty() {
        return new PaymentCalcResponse();
    }
}
