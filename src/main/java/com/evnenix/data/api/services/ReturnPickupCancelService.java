/*
 * Posts pickup cancellations, sending each cancelIds element as its own field, and returns the
 * response body as an untyped Object.
 */
package com.evnenix.data.api.services;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface ReturnPickupCancelService {
    @FormUrlEncoded
    @POST("/return/pickUpCancel")
    Observable<Object> get(@Field("cancelIds") List<Long> cancelIds);
}
