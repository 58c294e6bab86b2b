/*
 * Holds string attributes mapped by Gson; returns is bound to the JSON key "return", which cannot
 * be a Java field name.
 */
package com.evnenix.data.api.responses;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("UnusedDeclaration")
public class MetapsAttributes {
    public String member_type;
    public String gender;
    public String age;
    public String pref;
    public String purchase;
    @SerializedName("return")
    public String returns;
    public String favorite;
    public String available;
}
