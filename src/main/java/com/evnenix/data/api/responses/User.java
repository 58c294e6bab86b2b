/*
 * Holds a user's profile fields as strings and turns the stored birthday text into a Date on
 * request.
 */
package com.evnenix.data.api.responses;

import android.text.TextUtils;

import com.evnenix.util.FormatUtil;

import java.text.ParseException;
import java.util.Date;

public class User {
    public String pinCode;
    public String name2;
    public String name1;
    public String yomi1;
    public String yomi2;
    public String mailMagazine;
    public String tel;
    public String gender;
    public String birthday;
    public String zip;
    public String pref;
    public String city;
    public String address;
    public String building;
    public String email;
    public String pointcardNo;

    public Date getBirthday() {
        try {
            // Null or empty text gives null; text FormatUtil cannot parse gives the current date
            // and time instead of an exception.
            return TextUtils.isEmpty(birthday) ? null : FormatUtil.parseCompactDate(birthday);
        } catch (ParseException e) {
            return new Date();
        }
    }

}
