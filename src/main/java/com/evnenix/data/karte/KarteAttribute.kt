/*
 * Gives each attribute key a lowercase snake_case string in the public value property.
 */
package com.evnenix.data.karte

enum class KarteAttribute(val value: String) {
    AGE("age"),
    BIRTH_DATE("birth_date"),
    BIRTH_MONTH("birth_month"),
    GENDER("gender"),
    PREF_CD("pref_cd"),
    MEMBER_TYPE("member_type");
}
