/*
 * Generic response body carrying a numeric code and a message string.
 */
package com.evnenix.data.api.responses;

@SuppressWarnings("unused")
public class CommonResponse {
    public int code;
    public String message;
}
