/*
 * One row per chat timeline entry, stored with ActiveAndroid. ChatDto fills one content field per
 * row: botMessage, myMessage, selectedItemUrl or recommendItems. allId is a reusable slot number,
 * and publishAt sets display order.
 */
package com.evnenix.data.chat.db

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.evnenix.data.db.model.RecommendItem

@Table(name = "ChatAll")
class ChatAll : Model() {

    @Column(name = "allId")
    var allId: Long? = null

    @Column(name = "startNewChatFlag")
    var startNewChatFlag: Boolean = false

    @Column(name = "publishAt")
    var publishAt : Long? = null

    @Column(name = "selectedItemUrl")
    var selectedItemUrl : String? = null

    @Column(name = "botMessage")
    var botMessage : String? = null

    @Column(name = "recommendItems")
    var recommendItems: ArrayList<RecommendItem>? = null

    @Column(name = "myMessage")
    var myMessage: String? = null
}
