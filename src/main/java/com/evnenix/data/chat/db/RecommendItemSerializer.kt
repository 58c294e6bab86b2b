package com.evnenix.data.chat.db

import com.activeandroid.serializer.TypeSerializer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnenix.data.db.model.RecommendItem

/**
 * Stores the RecommendItem list as a Gson JSON string column. Null passes through as null in both
 * directions.
 */
class RecommendItemSerializer : TypeSerializer() {
    private val gson: Gson = Gson()

    override fun getDeserializedType(): Class<*>{
        return ArrayList::class.java
    }

    override fun getSerializedType(): Class<*>{
        return String::class.java
    }

    override fun deserialize(data: Any?): Any?{
        return if (data == null) null else gson.fromJson(data.toString(), object : TypeToken<ArrayList<RecommendItem>>() {}.type)
    }

    override fun serialize(data: Any?): Any?{
        return if (data == null) null else gson.toJson(data)
    }
}
