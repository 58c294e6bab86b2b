/*
 * A Retrofit service that form-POSTs the map to the base URL root and emits the parsed
 * GetTokenResponse as an Observable.
 */
package com.evnenix.data.gmo

import com.evnenix.data.api.responses.GetTokenResponse
import retrofit.http.FieldMap
import retrofit.http.FormUrlEncoded
import retrofit.http.POST
import rx.Observable

interface GmoService {

    @FormUrlEncoded
    @POST("/")
    fun get(@FieldMap params: Map<String, String>): Observable<GetTokenResponse>
}
