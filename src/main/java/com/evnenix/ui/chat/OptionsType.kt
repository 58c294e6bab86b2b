package com.evnenix.ui.chat

/**
 * Each constant carries a fixed string, read back through getLabel.
 */
enum class OptionsType(private val label: String) {
    FIRST_SELECT("firstSelect"),
    RENTALLED_ITEM("rentalledItem"),
    TAG("tag");

    fun getLabel(): String {
        return label
    }
}
