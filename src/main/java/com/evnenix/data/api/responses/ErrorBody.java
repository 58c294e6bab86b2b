/*
 * Error response with a numeric code, a message and the yobi string list.
 */
package com.evnenix.data.api.responses;

import java.util.List;

@SuppressWarnings("unused")
public class ErrorBody {
    public int code;
    public String message;
    public List<String> yobi;
}
