package com.evnenix.helper;

import android.content.Context;

import java.util.Calendar;

public class DailyUpdateHelper {
    public static boolean needsDailyUpdate(Context context) {
        final SharedPreferenceHelper sharedPreferenceHelper = new SharedPreferenceHelper(context);
        Calendar lastUpdate = Calendar.getInstance();
        lastUpdate.setTimeInMillis(sharedPreferenceHelper.getBrandUpdateAt());
        Calendar now = Calendar.getInstance();

        // Both the year and the day of the year are compared. A last update on 5 March and a check
        // on 5 March of the next year returns true.
        return lastUpdate.get(Calendar.YEAR) != now.get(Calendar.YEAR)
                || lastUpdate.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR);
    }

    public static void recordUpdateTime(Context context) {
        final SharedPreferenceHelper sharedPreferenceHelper = new SharedPreferenceHelper(context);
        sharedPreferenceHelper.setBrandUpdateAt(System.currentTimeMillis());
    }
}
