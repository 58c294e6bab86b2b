/*
 * Two flags, subscription39Flg and firstMonthFreeFlg, both false unless set.
 */
package com.evnenix.data.api.responses;

@SuppressWarnings("unused")
public class DuplicateUser {
    public boolean subscription39Flg;
    public boolean firstMonthFreeFlg;

    public DuplicateUser() {
    }
}
