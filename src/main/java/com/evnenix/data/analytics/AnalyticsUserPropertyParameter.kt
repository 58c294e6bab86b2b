/*
 * Enum mapping each membership tier to the label string held in its value.
 */
package com.evnenix.data.analytics

enum class AnalyticsUserPropertyParameter(val value: String) {
    NONE("非会員：00"),
    FREE("無料会員：10"),
    FIRST_MONTH_FREE("初月無料：20"),
    PAY("有料会員：30"),
    VIP("特別無料会員：40")
}
