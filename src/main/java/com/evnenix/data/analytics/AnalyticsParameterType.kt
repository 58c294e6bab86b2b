/*
 * Gives each kind of analytics parameter a fixed snake_case key string, held in key, for use as a
 * parameter name. The key need not match the constant name, so code and dashboards must use the
 * key itself.
 */
package com.evnenix.data.analytics

/**
 * アナリティクス パラメータ
 */
enum class AnalyticsParameterType(val key: String) {
    SCREEN_NAME("screen_name"),
    TAP("tap"),
    COORDINATE_ID("coordinate_id"),
    LIST_COORDINATE_ID("list_coordinate_id"),
    RANKING_COORDINATE_ID("ranking_coordinate_id"),
    ITEM_ID("item_id"),
    LIST_ITEM_ID("list_item_id"),
    RANKING_ITEM_ID("ranking_item_id"),
    SKU_ID("sku_id"),
    COORDE_DETAIL_PURCHASE_SKU_ID("coordedetail_purchase_sku_id"),
    ITEM_DETAIL_PURCHASE_SKU_ID("itemdetail_purchase_sku_id"),
    BRAND_NAME("brand_name"),
    KEYWORD("keyword"),
    CATEGORY_NAME("category_name"),
    COLOR_NAME("color_name"),
    SIZE("size"),
    STOCK("stock"),
    CATEGORY_SIZE_COLOR("category_size_color"),
    TAG_NAME("tag_name"),
    /**
     * The key here is "wear_type", not "wearer_type".
     */
    WEARER_TYPE("wear_type"),
    INFO_TITLE("info_title"),
    DAY("day"),
    TIME("time"),
    TAB_NAME("tab_name"),
    RETURN_WAY("return_way"),
    MAIL_MAGAZINE("mail_magazine"),
    CHAT_MESSAGE("chat_message"),
    CANCEL_REASON("cancel_reason"),
    /**
     * AnalyticsParameterName.CURRENCY_JPY supplies the label "JPY".
     */
    CURRENCY("currency"),
    /**
     * AnalyticsParameterName has the labels "sales_return" and "sales_purchase" in the same
     * snake_case form.
     */
    SALES_TYPE("sales_type"),
    VALUE("value"),
    AMOUNT("amount"),
    BRAND("brand"),
    COORDE("coorde"),
    ITEM("item"),
    ITEM_NAME("item_name"),
    TAB("tab"),
    MENU("menu"),
    SORT_TYPE("sort_type"),
    USER_ID("user_id"),
    REGISTER_TIME("register_time")
}
