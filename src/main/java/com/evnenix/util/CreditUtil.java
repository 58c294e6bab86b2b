/*
 * Builds the option lists for month and year pickers by running an RxJava range through a
 * FormatUtil formatter into an ArrayList.
 */
package com.evnenix.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;

public class CreditUtil {

    public static List<String> getMonthOptions() {
        final List<String> options = new ArrayList<>();
        final Observable<String> sequence = Observable.range(1, 12)
                .map(FormatUtil::formatTwoDigits);
        // Without a scheduler the range emits synchronously during subscribe, so the list is
        // already full when it is returned; months come out as 01 to 12.
        sequence.subscribe(options::add, CreditUtil::onMonthOptionsError);
        return options;
    }

    public static List<String> getYearOptions() {
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final List<String> options = new ArrayList<>();
        // Ten consecutive years starting at the current one: if the year is Y, the options are Y
        // through Y+9.
        final Observable<String> sequence = Observable.range(year, 10)
                .map(FormatUtil::toIntString);
        sequence.subscribe(options::add, CreditUtil::onYearOptionsError);
        return options;
    }

    private static void onMonthOptionsError(Throwable throwable) {
    }

    private static void onYearOptionsError(Throwable throwable) {
    }
}
