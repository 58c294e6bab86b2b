/*
 * Retrofit endpoint that POSTs an event map to /put.gif, emitting an Observable string.
 */
package com.evnenix.data.dmp

import retrofit.http.Body
import retrofit.http.POST
import rx.Observable

interface DmpSendService {

    @POST("/put.gif")
    fun get(@Body body: Map<String, Any>): Observable<String>

}
