/*
 * Staff profile fields together with a list of StaffCoord summaries and an endflg flag.
 */
package com.evnenix.data.api.responses;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class StaffDetail {
    public String staffCode;
    public String staffName;
    public String staffBrand;
    public String staffHeight;
    public String staffImageUrl;
    public String staffShop;
    public List<StaffCoord> coords;
    public boolean endflg;
}
