/*
 * Lists option kinds, each paired with its fixed string label.
 */
package com.evnenix.ui.chat

enum class OptionsType(val label: String) {
    FIRST_SELECT("firstSelect"),
    RENTALLED_ITEM("rentalledItem"),
    TAG("tag");
}
