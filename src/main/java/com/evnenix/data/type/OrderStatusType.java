/*
 * Lists order states, each with a Japanese display label, plus predicates that test for particular
 * states. SHIPMENT and CONFIRM carry the same label, so the label alone does not identify a
 * constant.
 */
package com.evnenix.data.type;

import com.evnenix.R;

public enum OrderStatusType {
    SHIPMENT("出荷待ち", R.string.rental_box_complete, R.color.text_white, R.color.background_light_black_transparent),
    PREPARATION("出荷準備", R.string.rental_box_preparation, R.color.text_white, R.color.background_light_black_transparent),
    RENTAL("出荷済み", 0, R.color.text_black, R.color.background_dark_white_transparent),
    WAIT_RETURN("返却待ち", R.string.rental_box_return, R.color.text_white, R.color.background_light_black_transparent),
    RETURN("返却済み", 0, 0, 0),
    CANCEL("キャンセル", 0, 0, 0),
    GIFT("プレゼント", 0, 0, 0),
    PURCHASE("購入", 0, 0, 0),
    RESERVE("予約中", 0, 0, 0),
    CONFIRM("出荷待ち", 0, 0, 0);

    public final String label;

    OrderStatusType(String label, int msgResId, int txtColorResId, int bkgColorResId) {
        this.label = label;
    }

    /**
     * True for SHIPMENT and WAIT_RETURN only; PREPARATION, RENTAL and CONFIRM return false.
     */
    public boolean isShippable() {
        return this == SHIPMENT || this == WAIT_RETURN;
    }

    public boolean isShipment() {
        return this == SHIPMENT;
    }

    public boolean isWaitReturn() {
        return this == WAIT_RETURN;
    }

    public boolean isRental() {
        return this == RENTAL;
    }
}
