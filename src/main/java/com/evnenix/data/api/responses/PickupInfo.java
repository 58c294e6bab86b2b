/*
 * Holds raw pickup fields and exposes name, address, postal code and phone views built through
 * FormatUtil helpers.
 */
package com.evnenix.data.api.responses;

import com.evnenix.util.FormatUtil;

public class PickupInfo {
    public String date;
    public String time;
    public String zip;
    public String pref;
    public String address;
    public String building;
    public String city;
    public String name1;
    public String name2;
    /**
     * tel is private, so callers reach it only through getTel. zip stays public, so reading the
     * field directly gives the unformatted value.
     */
    private String tel;

    public String getName() {
        return FormatUtil.joinWithSpace(name1, name2);
    }

    public String getAddress() {
        // Passes prefecture, city, address and building to joinNonEmpty in that order.
        return FormatUtil.joinNonEmpty(pref, city, address, building);
    }

    public String getZip() {
        return FormatUtil.formatPostalCode(zip);
    }

    public String getTel() {
        return FormatUtil.formatDashedCode(tel);
    }
}
