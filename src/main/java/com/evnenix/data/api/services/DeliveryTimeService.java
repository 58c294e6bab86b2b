/*
 * Fetches the delivery time code with a parameterless GET and emits one DeliveryTimeCode.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.DeliveryTimeCode;

import retrofit.http.GET;

import rx.Observable;

/**
 * 最新の配送時間帯のコード返却用API
 */
public interface DeliveryTimeService {

    @GET("/rental/delivery-time")
    Observable<DeliveryTimeCode> get();

}
