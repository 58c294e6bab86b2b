/*
 * Retrofit GET with no parameters that yields the PurchaseMethodResponse for /purchase/method.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.PurchaseMethodResponse;

import retrofit.http.GET;

import rx.Observable;

public interface PurchaseMethodService {
    @GET("/purchase/method")
    Observable<PurchaseMethodResponse> get();
}
