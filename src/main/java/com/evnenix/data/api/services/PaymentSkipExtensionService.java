/*
 * POSTs the normalDeliveryDate string as the request body, with accessToken in the Csrf-Token
 * header, to the skip-extension path.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.PaymentSkipResponse;

import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

/**
 *  スキップ延長プラン変更用API
 */
public interface PaymentSkipExtensionService {

    @POST("/payment/skip-extension")
    Observable<PaymentSkipResponse> get(@Header("Csrf-Token") String accessToken, @Body String normalDeliveryDate);

}
