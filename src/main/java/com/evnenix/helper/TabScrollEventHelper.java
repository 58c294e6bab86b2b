/*
 * Sorts a vertical scroll delta into three states: above 30 is PLUS_OVER, below -30 is MINUS_OVER,
 * and -30 through 30 inclusive is IN_RANGE.
 */
package com.evnenix.helper;

public class TabScrollEventHelper {

    public enum TabScrollSate {
        PLUS_OVER,MINUS_OVER,IN_RANGE
    }

    public static TabScrollSate getTabScrollState(int dy) {
        if (30 < dy) {
            return TabScrollSate.PLUS_OVER;
        } else if (-30 > dy) {
            return TabScrollSate.MINUS_OVER;
        } else {
            return TabScrollSate.IN_RANGE;
        }
    }

}
