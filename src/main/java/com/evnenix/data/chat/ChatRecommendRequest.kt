/*
 * Request data for the recommend call, flattened by toMap into a Map<String, Any?> like the body
 * ChatRecommendIdService.get accepts.
 */
package com.evnenix.data.chat

data class ChatRecommendRequest(
        val actionId: String,
        val frameId: String,
        val scenarioId: String,
        val logSequenceNumber: String?,
        val userId: String,
        val trackingId: String,
        val payload: Map<String, Any?>,
        val message: Map<String, Any?>?
) {
    /**
     * payload and message nest as inner maps, such as ChatPayload.toMap and ChatMessage.toMap
     * produce; null values stay as entries.
     */
    fun toMap() = mapOf(
            "actionId" to actionId,
            "frameId" to frameId,
            "scenarioId" to scenarioId,
            "logSequenceNumber" to logSequenceNumber,
            "userId" to userId,
            "trackingId" to trackingId,
            "payload" to payload,
            "message" to message
    )

    companion object
}
