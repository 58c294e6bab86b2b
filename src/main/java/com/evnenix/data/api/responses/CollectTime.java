/*
 * A single time entry given as a code and a name string.
 */
package com.evnenix.data.api.responses;

public class CollectTime {
    public String code;
    public String name;
}
