/*
 * Response wrapper carrying the list of CollectDate entries, each with its times.
 */
package com.evnenix.data.api.responses;

import java.util.List;

public class CollectDateResponse {
    public List<CollectDate> dates;
}
