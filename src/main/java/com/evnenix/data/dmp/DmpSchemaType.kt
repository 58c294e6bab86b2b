/*
 * Gives schema codes separating page-view events from action events.
 */
package com.evnenix.data.dmp

enum class DmpSchemaType(val value: String) {
    PAGE_VIEW("pageview"),
    ACTION("action")
}
