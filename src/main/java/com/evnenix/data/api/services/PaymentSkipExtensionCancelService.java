/*
 * Has the same call shape as the other skip services: a Csrf-Token header plus the delivery date
 * string as the request body.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.PaymentSkipResponse;

import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

/**
 *  スキップ延長解除用API
 */
public interface PaymentSkipExtensionCancelService {

    @POST("/payment/skip-extension-cancel")
    Observable<PaymentSkipResponse> get(@Header("Csrf-Token") String accessToken, @Body String normalDeliveryDate);

}
