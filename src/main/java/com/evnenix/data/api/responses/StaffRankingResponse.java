/*
 * A list of StaffRanking entries plus an endflg boolean.
 */
package com.evnenix.data.api.responses;

import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class StaffRankingResponse {
    public List<StaffRanking> coords;
    public boolean endflg;
}
