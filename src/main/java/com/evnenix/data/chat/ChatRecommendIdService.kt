/*
 * Retrofit interface that posts a JSON body to /smartphone/action/recommend-ai and returns an
 * RxJava Observable of the response.
 */
package com.evnenix.data.chat

import com.evnenix.data.api.chat.PostChatRecommendAiResponse
import retrofit.http.Body
import retrofit.http.Headers
import retrofit.http.POST
import rx.Observable

interface ChatRecommendIdService {
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/smartphone/action/recommend-ai")
    operator fun get(@Body payload: Map<String, Any?>): Observable<PostChatRecommendAiResponse>
}
