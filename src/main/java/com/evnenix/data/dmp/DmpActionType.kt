/*
 * Gives each tracked user action its string code, held in value.
 */
package com.evnenix.data.dmp

enum class DmpActionType(val value: String) {
    RENTAL("rental"),
    PURCHASE("purchase"),
    RETURN("return")
}
