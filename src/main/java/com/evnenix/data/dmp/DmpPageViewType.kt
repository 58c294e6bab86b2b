/*
 * Pairs each tracked screen with its string identifier, held in value. Callers can send value
 * rather than the constant name.
 */
package com.evnenix.data.dmp

enum class DmpPageViewType(val value: String) {
    COORDINATE_TIMELINE("screen_coorde_timeline"),
    COORDINATE_DETAIL("screen_coorde_detail"),
    ITEM_TIMELINE("screen_item_timeline"),
    ITEM_DETAIL("screen_item_detail"),
    COORDINATE_TAG_TIMELINE("screen_coorde_tag_timeline"),
    RANKING("screen_ranking"),
    INSTAGRAM_DETAIL("screen_instagram_detail"),
    SEARCH("screen_search"),
    REFINE("screen_refine")
}
