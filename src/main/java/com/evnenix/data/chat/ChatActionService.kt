/*
 * Retrofit interface for a JSON GET to /smartphone/action, returning the response as an RxJava
 * Observable.
 */
package com.evnenix.data.chat

import com.evnenix.data.api.chat.GetChatActionResponse
import retrofit.http.GET
import retrofit.http.Headers
import retrofit.http.Query
import rx.Observable

interface ChatActionService {
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/smartphone/action")
    fun get(@Query("uid") uid: String, @Query("tid") tid: String, @Query("sid") sid: String, @Query("page_id") pageId: String): Observable<GetChatActionResponse>
}
