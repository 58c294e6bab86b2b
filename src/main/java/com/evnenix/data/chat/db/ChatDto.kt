/*
 * Stores the chat history as ChatAll rows and reads it back oldest-first. Every save finds the
 * newest row's allId and derives the next slot from it. It then deletes any row already in that
 * slot and inserts a fresh row stamped with the current time. Bot replies become either a text row
 * or a carousel row holding RecommendItem entries. saveReplies runs a whole batch inside one
 * transaction.
 */
package com.evnenix.data.chat.db

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.query.Select
import com.evnenix.data.api.chat.RecommendAiReplies
import com.evnenix.data.db.model.RecommendItem
import com.evnenix.ui.chat.ReplyType

class ChatDto {

    companion object {

        // Returns -1 when no chat is stored yet
        private fun findLatestAllId(): Long? {
            // Id DESC breaks ties between rows saved in the same millisecond, so the row inserted
            // last wins. Without it, back-to-back saves could reuse a slot.
            val all = Select().from(ChatAll::class.java).orderBy("publishAt DESC, Id DESC ").executeSingle<ChatAll>()
            return if (all != null) all.allId else -1
        }

        fun deleteByAllId(allId: Long?) {
            Delete().from(ChatAll::class.java).where("allId = ?", allId).execute<ChatAll>()
        }

        fun getAllChats(): List<ChatAll> {
            // Ties here have no secondary key, so rows sharing a publishAt come back in no set
            // order.
            return Select().from(ChatAll::class.java).orderBy("publishAt ASC ").execute<ChatAll>()
        }

        /**
         * A reply whose type is neither TEXT nor CAROUSEL writes no row, although the slot has
         * already been cleared.
         */
        fun saveReply(reply: RecommendAiReplies) {
            val type = reply.type
            var allId: Long? = findLatestAllId()
            // Ids wrap back to 0 after 99
            allId = if (allId == null) null else if (allId > 99) 0 else allId.plus(1)
            // Clearing the slot first keeps at most one row per allId, which caps the stored
            // history.
            deleteByAllId(allId)
            if (type == ReplyType.TEXT.label) {
                val chatAll = ChatAll()
                chatAll.allId = allId
                chatAll.publishAt = System.currentTimeMillis()
                chatAll.botMessage = reply.text
                chatAll.save()
            } else if (type == ReplyType.CAROUSEL.label) {
                var recommendItems = arrayListOf<RecommendItem>()
                for (columns in reply.columns) {
                    val id = columns.options.id
                    // A non-numeric option id throws NumberFormatException and aborts the save
                    // before any row is inserted.
                    val lId = java.lang.Long.parseLong(id)
                    val recommendItem = RecommendItem()
                    recommendItem.blandName = columns.title
                    recommendItem.itemName = columns.text
                    recommendItem.thumbnailImageUrl = columns.thumbnailImageUrl
                    recommendItem.itemId = lId
                    recommendItem.isCoorde = columns.options.isCoorde
                    // `+` builds a new list on each pass, so every column copies the items
                    // gathered so far.
                    recommendItems = (recommendItems + recommendItem) as ArrayList<RecommendItem>
                }

                val chatAll = ChatAll()
                chatAll.allId = allId
                chatAll.publishAt = System.currentTimeMillis()
                chatAll.recommendItems = recommendItems
                chatAll.save()
            }
        }

        /**
         * Each reply queries the latest allId again, and this sees rows inserted earlier in the
         * same transaction. If the newest slot is 7, three replies take 8, 9 and 10.
         */
        fun saveReplies(replies: List<RecommendAiReplies>, isHasImage: Boolean) {
            ActiveAndroid.beginTransaction()
            try {
                var index = 0
                for (reply in replies) {
                    val type = reply.type
                    var allId: Long? = findLatestAllId()
                    allId = if (allId == null) null else if (allId > 99) 0 else allId.plus(1)
                    // index counts every reply, including skipped types. If the first reply is
                    // skipped, no row carries the flag.
                    val isFirstChat = isHasImage && index == 0
                    deleteByAllId(allId)
                    if (type == ReplyType.TEXT.label) {
                        val chatAll = ChatAll()
                        chatAll.allId = allId
                        chatAll.publishAt = System.currentTimeMillis()
                        chatAll.botMessage = reply.text
                        chatAll.startNewChatFlag = isFirstChat
                        chatAll.save()
                    } else if (type == ReplyType.CAROUSEL.label) {
                        var recommendItems = arrayListOf<RecommendItem>()
                        for (columns in reply.columns) {
                            val id = columns.options.id
                            val lId = java.lang.Long.parseLong(id)
                            val recommendItem = RecommendItem()
                            recommendItem.blandName = columns.title
                            recommendItem.itemName = columns.text
                            recommendItem.thumbnailImageUrl = columns.thumbnailImageUrl
                            recommendItem.itemId = lId
                            recommendItem.isCoorde = columns.options.isCoorde
                            recommendItems = (recommendItems + recommendItem) as ArrayList<RecommendItem>
                        }

                        val chatAll = ChatAll()
                        chatAll.allId = allId
                        chatAll.publishAt = System.currentTimeMillis()
                        chatAll.recommendItems = recommendItems
                        chatAll.startNewChatFlag = isFirstChat
                        chatAll.save()
                    }
                    index++
                }
                // This is reached only after the whole loop succeeds. If any reply throws,
                // endTransaction rolls back every delete and insert in the batch.
                ActiveAndroid.setTransactionSuccessful()
            } finally {
                ActiveAndroid.endTransaction()
            }
        }

        fun saveBotMessage(message: String) {
            // This has no wraparound, unlike saveReply: -1 becomes 0, but 100 becomes 101. A later
            // saveReply then sees a value above 99 and restarts at 0.
            val allId: Long? = findLatestAllId()?.plus(1)
            deleteByAllId(allId)
            val chatAll = ChatAll()
            chatAll.allId = allId
            chatAll.publishAt = System.currentTimeMillis()
            chatAll.botMessage = message
            chatAll.save()
        }

        /**
         * Uses the same slot rule as saveBotMessage. Only selectedItemUrl is set on the row.
         */
        fun saveImage(imageUrl: String) {
            val allId: Long? = findLatestAllId()?.plus(1)
            deleteByAllId(allId)
            val chatAll = ChatAll()
            chatAll.allId = allId
            chatAll.publishAt = System.currentTimeMillis()
            chatAll.selectedItemUrl = imageUrl
            chatAll.save()
        }

        /**
         * Uses the same slot rule as saveBotMessage, storing the user's own text in myMessage.
         */
        fun saveMyMessage(message: String) {
            val allId: Long? = findLatestAllId()?.plus(1)
            deleteByAllId(allId)
            val chatAll = ChatAll()
            chatAll.allId = allId
            chatAll.publishAt = System.currentTimeMillis()
            chatAll.myMessage = message
            chatAll.save()
        }

    }

}
