/*
 * Maps each account state to the navigation drawer header layout and menu resource it uses. FREE
 * and LOGIN share the button header, while VIP, CONTRACT and CANCEL share the label header and
 * each has its own menu.
 */
package com.evnenix.data.type;

import com.evnenix.R;

public enum LoginType {
    /* 未登録 */
    FREE(0, R.layout.view_drawer_header_button, R.menu.navigation_free),
    /* 購入済み または 掛け払い */
    LOGIN(1, R.layout.view_drawer_header_button, R.menu.navigation_login),
    /* VIP契約のみ */
    VIP(2, R.layout.view_drawer_header_label, R.menu.navigation_vip),
    /* 通常契約 */
    CONTRACT(3, R.layout.view_drawer_header_label, R.menu.navigation_contract),
    /* 通常契約の解約 */
    CANCEL(4, R.layout.view_drawer_header_label, R.menu.navigation_contract_cancel);

    public int headerLayoutRes;
    public int menuRes;

    LoginType(int id, int headerLayoutRes, int menuRes) {
        this.headerLayoutRes = headerLayoutRes;
        this.menuRes = menuRes;
    }
}
