/*
 * Lists reply kinds: text, buttons or carousel, each with its label.
 */
package com.evnenix.ui.chat

enum class ReplyType(val label: String) {
    TEXT("text"),
    BUTTONS("buttons"),
    CAROUSEL("carousel");
}
