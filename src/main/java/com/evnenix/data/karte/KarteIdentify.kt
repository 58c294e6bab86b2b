/*
 * Holds identifier key strings, kept private and read through getValue().
 */
package com.evnenix.data.karte

enum class KarteIdentify(private val value: String) {
    USER_ID("user_id"),
    SUBSCRIPTION("subscription"),
    EMAIL("email");

    fun getValue(): String = value
}
