/*
 * Holds the pref, city and address strings of one zip code response.
 */
package com.evnenix.data.api.responses;

public class ZipCodeResponse {
    public String pref;
    public String city;
    public String address;
}
