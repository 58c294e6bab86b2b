package com.evnenix.data.analytics

/**
 * firebase analytics 送信時に使用する eventの種類
 */
enum class AnalyticsEventType(val value: String) {

    /* 画面表示イベント全般 */
    SCREEN_EVENT("screen_event"),

    /* タップイベント全般 */
    TAP_EVENT("tap_event"),

    /*
     * recommended
     */

    /* 会員登録完了 */
    SIGN_UP("sign_up"),

    /* 退会完了 */
    COMPLETED_WITHDRAWAL("completed_withdrawal"),

    /* プレミアム会員登録申込 */
    REGISTRATION_PAY_MEMBER("registration_pay_member"),

    /* 解約、休会申込 */
    APPLY_CANCEL_CONTRACT("apply_cancel_contract"),

    /* ユーザー情報（特に電話番号）登録 */
    REGISTRATION_KURONEKO_MEMBERS("registration_kuroneko_members"),

    /* GA purchase 同等のイベント用 */
    ECOMMERCE_PURCHASE("ecommerce_purchase"),

    /*
     * オリジナルイベント
     */

    /* 初回注文完了（ng） */
    COMPLETED_ORDER("completed_order"),

    /* 返却申込（ng）*/
    APPLY_RETURN("apply_return"),

    /* 返却完了（ng）*/
    COMPLETED_RETURN("completed_return"),

    /* 購入完了（ng）*/
    COMPLETED_PURCHASE("completed_purchase"),

    /* お気に入りコーデ追加操作 */
    ADD_FAVORITE_COORDE("add_favorite_coorde"),

    /* お気に入りアイテム追加操作 */
    ADD_FAVORITE_ITEM("add_favorite_item"),

    /* 入荷リクエスト申込 */
    APPLY_RESTOCK("apply_restock"),

    /* AIヴァーチャルスタイリスト（チャットボット風）起動 */
    START_CHATBOT("start_chatbot"),

    /* 検索実行 */
    SEARCH("search"),

    /* アイテム一覧の商品が表示された */
    VIEW_ITEM_LIST("view_item_list"),

    /*商品詳細ページが表示された*/
    VIEW_ITEM("view_item"),

    /* コーデ一覧の商品が表示された */
    VIEW_COORDE_LIST("view_coorde_list"),

    /*コーデ詳細ページが表示された*/
    VIEW_COORDE("view_coorde"),


    /* プラン外し画面が表示された */
    VIEW_PLAN_CANCELLATION("view_plan_cancellation"),

    /* 「利用を続ける」を選択 */
    CLICK_CONTINUE_EVNENIX("click_continue_evnenix"),

    /* 「プラン外しへ進む」を選択 */
    CLICK_GO_CANCELLATION("click_go_cancellation"),

    /* ポップアップ「利用を続ける」を選択 */
    CLICK_POPUP_CONTINUE_EVNENIX("click_popup_continue_evnenix"),

    /* ポップアップ「プランを維持する」を選択 */
    CLICK_POPUP_PLAN_SKIP("click_popup_plan_skip"),


    /* プラン外しエラー画面が表示された */
    VIEW_PLAN_CANCELLATION_ERROR("view_plan_cancellation_error"),

    /* プラン外し 解約の理由を選ぶ画面が表示された */
    VIEW_PLAN_CANCELLATION_REASON("view_plan_cancellation_reason"),

    /* プラン外し 解約の確認画面が表示された */
    VIEW_PLAN_CANCELLATION_REASON_CHECK("view_plan_cancellation_reason_check"),

    /* プラン外し 解約完了画面が表示された */
    VIEW_PLAN_CANCELLATION_COMPLETE("view_plan_cancellation_complete"),

    /* プラン外しの とは？ポップアップ 『めんどうでお得な 再契約の方法とは？』が表示された */
    CLICK_HOW_TO_RE_SIGNING("click_how_to_re_signing"),

    /*「SKU/レンタル/予約」apiの引数が送信された*/
    SELECTED_SKU_RENTAL_RESERVE("selected_sku_rental_reserve"),

    /*「SKU/レンタル/予約」apiの返信が来た*/
    CHECKED_RENTAL_RESERVE("checked_rental_reserve"),

    /*「SKU/レンタル/予約」レンタル申込に成功 アプリ上で成功ポップアップが表示された*/
    CONFIRM_RENTAL_RESERVE("confirm_rental_reserve"),

    /*レンタル申込画面バックビュー */
    DENIED_RENTAL("denied_rental"),

    /*予約申込画面バックビュー*/
    DENIED_RENTAL_RESERVE("denied_rental_reserve"),

    /*「SKU/レンタル/予約」予約申込に成功 アプリ上で成功ポップアップが表示された*/
    COMPLETED_RENTAL_RESERVE("completed_rental_reserve"),

    /* 紹介クーポンコピーポップアップ表示 */
    VIEW_INTRODUCTION_COUPON("view_introduction_coupon"),

    /* 紹介クーポンコードをコピーするボタンをタップ */
    TAP_COPY_INTRODUCTION_COUPON("tap_copy_introduction_coupon"),

    /* 紹介クーポンコードをシェアするボタンをタップ */
    SHARE_INTRODUCTION_COUPON("share_introduction_coupon")
}
