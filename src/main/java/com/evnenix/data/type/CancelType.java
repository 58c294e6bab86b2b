/*
 * Maps integer codes to contract cancellation states. fromCode looks up a state by its code, and
 * isFinished groups ALREADY_CANCEL with BEFORE_CONTRACT.
 */
package com.evnenix.data.type;

public enum CancelType {
    /* 契約中 */
    CONTRACT(0, "契約済"),
    /* 解約中 */
    DURING_CANCEL(1, "解約中"),
    /* 解約完了 */
    ALREADY_CANCEL(2, "解約済"),
    /* 未契約 */
    BEFORE_CONTRACT(3, "未契約");

    public final int id;

    CancelType(int id, String ordersLabel) {
        this.id = id;
    }

    /**
     * Linear search over the constants by id. For example, 1 returns DURING_CANCEL, while an
     * unknown code such as 4 throws IllegalArgumentException instead of returning null.
     */
    public static CancelType fromCode(int id) {
        for (CancelType collationType : CancelType.values()) {
            if (collationType.id == id) {
                return collationType;
            }
        }
        throw new IllegalArgumentException("no such enum object for id : " + id);
    }

    public boolean isFinished() {
        return this == ALREADY_CANCEL || this == BEFORE_CONTRACT;
    }
}
