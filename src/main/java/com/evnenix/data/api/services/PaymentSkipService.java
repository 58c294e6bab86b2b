/*
 * POSTs the normalDeliveryDate string as the request body, with accessToken in the Csrf-Token
 * header, and emits a PaymentSkipResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.PaymentSkipResponse;

import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

/**
 *  スキッププラン変更用API
 */
public interface PaymentSkipService {

    @POST("/payment/skip")
    Observable<PaymentSkipResponse> get(@Header("Csrf-Token") String accessToken, @Body String normalDeliveryDate);

}
