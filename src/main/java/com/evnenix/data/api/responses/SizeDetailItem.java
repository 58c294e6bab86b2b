/*
 * One size detail entry: a name and its spec text.
 */
package com.evnenix.data.api.responses;

@SuppressWarnings("WeakerAccess")
public class SizeDetailItem {
    public String name;
    public String spec;
}
