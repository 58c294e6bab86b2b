/*
 * Date-time helpers for elapsed-time labels. formatRelativeTime turns a yyyy/MM/dd HH:mm string
 * into minutes, hours or days ago, or into a plain date once three days have passed.
 */
package com.evnenix.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InformationUtil {

    /**
     * Each band uses floor division of the millisecond gap. For 90 minutes (5,400,000 ms), the gap
     * is past one hour but under a day, so 5,400,000 / 3,600,000 = 1 gives "1時間前". A time in the
     * future gives a negative gap and falls into the minutes branch.
     */
    public static String formatRelativeTime(String dateString) throws ParseException {
        final Date d = parseDateTimeMinutes(dateString);
        final long difference = System.currentTimeMillis() - d.getTime();
        if (difference < 3600_000) {
            final long minutes = difference / 60_000;
            return String.format(Locale.JAPAN, "%d分前", minutes);
        }
        if (difference < 24 * 3600_000) {
            final long hours = difference / 3600_000;
            return String.format(Locale.JAPAN, "%d時間前", hours);
        }
        if (difference < 3 * 24 * 3600_000) {
            final long days = difference / (24 * 3600_000);
            return String.format(Locale.JAPAN, "%d日前", days);
        }
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(d);
    }

    private static Date parseDateTimeMinutes(String dateString) throws ParseException {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).parse(dateString);
    }

    /**
     * The comparison is strictly greater, so a gap of exactly one hour returns false.
     */
    public static boolean isOverOneHour(long oldTime, long newTime) {
        return (newTime - oldTime) > 60 * 60 * 1000;
    }

    public static boolean isOverThirtyDays(int days) {
        return days > 30;
    }
}
