/*
 * Enum of user property kinds, each carrying the snake_case string key it is stored under.
 */
package com.evnenix.data.analytics

enum class AnalyticsUserPropertyType(val key: String) {
    MEMBER_TYPE("member_type"),
    CONTRACT_PLAN("contract_plan"),
    PAYMENT_TYPE("payment_type"),
    CONTRACT_STATUS("contract_status"),
    GENDER("gender")
}
