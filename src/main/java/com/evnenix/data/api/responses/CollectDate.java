/*
 * One date entry with a code, a name and a list of CollectTime entries.
 */
package com.evnenix.data.api.responses;

import java.util.List;

public class CollectDate {
    public String code;
    public String name;
    public List<CollectTime> times;
}
