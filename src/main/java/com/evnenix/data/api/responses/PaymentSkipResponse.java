/*
 * Pairs an integer result code with a message string.
 */
package com.evnenix.data.api.responses;

public class PaymentSkipResponse {
    public int code;
    public String message;
}
