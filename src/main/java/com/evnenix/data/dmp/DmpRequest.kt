/*
 * Holds one tracking event. toMap flattens it into a snake_case keyed map. deviceId, domain,
 * parameter and itemId fall back to fixed defaults.
 */
package com.evnenix.data.dmp

data class DmpRequest(
    val timestamp: Long,
    val deviceId: String = "APP",
    val schema: String,
    val domain: String = "Android",
    val actionType: String,
    val userId: String,
    val tracking: String,
    val parameter: String = "",
    val itemId: String = ""
) {

    /**
     * Keys are snake_case property names, except tracking, which is sent as tracking_id.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
                "timestamp" to timestamp,
                "device_id" to deviceId,
                "schema" to schema,
                "domain" to domain,
                "action_type" to actionType,
                "user_id" to userId,
                "tracking_id" to tracking,
                "parameter" to parameter,
                "item_id" to itemId)
    }
}
