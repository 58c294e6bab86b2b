/*
 * Enum of event names, each holding its string form; OUT_OF_MEMBER's string differs from its
 * constant name.
 */
package com.evnenix.data.analytics

enum class MetapsAnalyticsNameType(val eventName: String) {
    AI_BOT_UP("AI_bot_up"),
    ITEM_COMBINATION("item_combination"),
    COORDINATE("coordinate"),
    FAVORITE_CATEGORY("favorite_category"),
    TREND_ITEM("trend_item"),
    BOX_ADD("box_add"),
    OUT_OF_MEMBER("out_of_pay_member")
}
