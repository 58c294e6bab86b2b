/*
 * Posts return cancellations, writing each id in cancelIds as a repeated cancelIds form field, and
 * yields a ReturnCancelResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.ReturnCancelResponse;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface ReturnCancelService {
    @FormUrlEncoded
    @POST("/return/cancel")
    Observable<ReturnCancelResponse> get(
        @Field("cancelIds") List<Long> cancelIds
    );
}
