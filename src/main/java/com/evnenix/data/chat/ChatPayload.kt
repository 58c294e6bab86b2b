/*
 * Wraps an optional auth token and exposes it as a single-entry map.
 */
package com.evnenix.data.chat

data class ChatPayload(
        val authToken: String?
) {
    fun toMap(): Map<String, Any?> = mapOf(
            "authToken" to authToken
    )

    companion object
}
