/*
 * Fetches delivery-date calendar data with a parameterless GET as one Delivery object.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.Delivery;

import retrofit.http.GET;

import rx.Observable;

/**
 * 配送日選択カレンダー表示用API
 */
public interface DeliveryDateService {

    @GET("/master/delivery-date")
    Observable<Delivery> get();

}
