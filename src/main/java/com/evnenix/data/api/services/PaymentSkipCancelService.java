/*
 * POSTs a delivery date as the request body, not as a form field, with a Csrf-Token header, and
 * emits a PaymentSkipResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.PaymentSkipResponse;

import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

/**
 *  スキップ解除プラン変更用API
 */
public interface PaymentSkipCancelService {

    @POST("/payment/skip-cancel")
    Observable<PaymentSkipResponse> get(@Header("Csrf-Token") String accessToken, @Body String normalDeliveryDate);

}
