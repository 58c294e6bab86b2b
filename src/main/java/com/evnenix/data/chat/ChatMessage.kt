/*
 * Chat message with four nullable string fields, convertible to a map keyed by property name.
 */
package com.evnenix.data.chat

data class ChatMessage(
        val type: String?,
        val label: String?,
        val data: String?,
        val text: String?
) {
    /**
     * Null fields stay in the map as null-valued entries rather than being dropped.
     */
    fun toMap(): Map<String, Any?> = mapOf(
            "type" to type,
            "label" to label,
            "data" to data,
            "text" to text
    )

    companion object
}
