/*
 * Fetches payment history with a parameterless GET and emits the whole list as one item.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.PaymentHistory;

import java.util.List;

import retrofit.http.GET;

import rx.Observable;

/**
 * 課金履歴取得用API
 */
public interface PaymentHistoryService {

    @GET("/payment/history")
    Observable<List<PaymentHistory>> get();

}
