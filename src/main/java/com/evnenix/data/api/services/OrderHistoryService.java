/*
 * Fetches order history with a parameterless GET and emits the whole list as one item.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.OrderHistory;

import java.util.List;

import retrofit.http.GET;

import rx.Observable;

/**
 * 注文履歴取得用API
 */
public interface OrderHistoryService {

    @GET("/orderhistory")
    Observable<List<OrderHistory>> get();

}
