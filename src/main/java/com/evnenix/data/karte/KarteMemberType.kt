/*
 * Pairs each member type with a two-digit code. Declaration order is not code order:
 * FREE_PAID_PAST "70" comes before LIGHT "31".
 */
package com.evnenix.data.karte

enum class KarteMemberType(val value: String) {
    NONE("00"),
    FREE("10"),
    FREE_PAID_PAST("70"),
    LIGHT("31"),
    BASIC("32"),
    PREMIUM("33"),
    VIP("40"),
    SKIP_LIGHT("51"),
    SKIP_BASIC("52"),
    SKIP_PREMIUM("53"),
    CANCELLATION("60");
}
