/*
 * Generic response body carrying a message string and a numeric status.
 */
package com.evnenix.data.api.responses;

@SuppressWarnings("unused")
public class CommonStatusResponse {
    public String message;
    public int status;
}
