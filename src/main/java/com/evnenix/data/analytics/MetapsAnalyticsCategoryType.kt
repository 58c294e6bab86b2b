/*
 * Enum of event categories, each holding the category string it is reported under.
 */
package com.evnenix.data.analytics

enum class MetapsAnalyticsCategoryType(val category: String) {
    AI_CHAT_BOT("AI_chat_bot"),
    AI_COORDINATE("AI_coordinate"),
    CAPACITY_OF_BOX("capacity_of_box"),
    REGISTRATION("registration")
}
