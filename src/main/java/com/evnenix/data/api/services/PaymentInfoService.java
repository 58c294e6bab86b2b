/*
 * Fetches payment info with a parameterless GET and emits one Payment.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.Payment;

import retrofit.http.GET;

import rx.Observable;

/**
 * 決済情報取得用API
 */
public interface PaymentInfoService {

    @GET("/payment/info")
    Observable<Payment> get();

}
