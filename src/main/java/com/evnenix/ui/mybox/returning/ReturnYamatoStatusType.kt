/*
 * Lists return shipment statuses, pairing each code string with a Japanese display label.
 */
package com.evnenix.ui.mybox.returning

enum class ReturnYamatoStatusType(val code: String, val label: String) {
    WAITING_FOR_SHIPMENT("WAITING_FOR_SHIPMENT", "お客様の発送待ち"),
    ACCEPTED("ACCEPTED", "荷物受付済み"),
    DELIVERING("DELIVERING", "配達中"),
    IN_PROCESS_OF_RETURN("IN_PROCESS_OF_RETURN", "返却処理中"),
    WAITING_FOR_CALL("WAITING_FOR_CALL", "電話連絡待ち")
}
