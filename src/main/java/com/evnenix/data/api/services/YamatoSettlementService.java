/*
 * Posts returnId as the only form field and yields a TransitionResponse once the Observable is
 * subscribed.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.TransitionResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface YamatoSettlementService {
    @FormUrlEncoded
    @POST("/return/yamatoSettlement")
    Observable<TransitionResponse> get(@Field("returnId") String returnId);
}
