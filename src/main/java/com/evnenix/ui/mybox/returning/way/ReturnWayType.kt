/*
 * Return methods, each pairing a code with a display label. The code is compared with
 * ReturnWay.code and with the intent extra that picks the instructions screen.
 */
package com.evnenix.ui.mybox.returning.way

enum class ReturnWayType(
        val code: String,
        val label: String
) {
    SEVEN_ELEVEN("SEVEN_ELEVEN", "セブンイレブンから返却"),
    FAMILY_MART("FAMILY_MART", "ファミリーマートから返却"),
    PUDO_STATION("PUDO_STATION", "PUDOステーションから返却"),
    YAMATO_SALES_OFFICE("YAMATO_SALES_OFFICE", "ヤマトの営業所に持ち込んで返却"),
    YAMATO_PICK_UP("YAMATO_PICK_UP", "ヤマトの集荷サービスを利用して返却"),
    INVOICE("INVOICE", "送り状書き込みで返却"),
    /**
     * ReturnWayHowToActivity has no branch for this code.
     */
    BRING("BRING", "コンビニ・ヤマト営業所お持ち込み");
}
