package com.evnenix.data.type;

/**
 * 画面遷移の起点のタイプを表します。
 */
public enum TransitionFromType {
    /* ユーザー登録からの遷移 */
    NEW_REGISTRATION,
    /* プラン変更からの遷移 */
    PLAN_CHANGE,
    /* 支払い方法変更からの遷移 */
    PAYMENT_CHANGE,
    /* 契約アップデート */
    PLAN_UPDATE,
}
