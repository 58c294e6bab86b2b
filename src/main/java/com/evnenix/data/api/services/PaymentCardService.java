/*
 * Fetches payment cards with a parameterless GET as a list of PurchaseMethod.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.PurchaseMethod;

import java.util.List;

import retrofit.http.GET;

import rx.Observable;

/**
 * カード取得用API
 */
public interface PaymentCardService {

    @GET("/payment/card")
    Observable<List<PurchaseMethod>> get();

}
