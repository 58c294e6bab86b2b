/*
 * Fetches a calculation for the amountTax string and the int discountRate query parameters,
 * emitting a PaymentCalcResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.PaymentCalcResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

/**
 * 見積もり・アイテム毎の計算結果用API
 */
public interface PaymentCalcService {

    @GET("/purchase/calc")
    Observable<PaymentCalcResponse> get(@Query("amountTax") String amountTax,
                                        @Query("discountRate") int discountRate);
}
