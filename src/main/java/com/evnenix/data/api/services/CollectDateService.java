/*
 * Fetches the collect-date master with a parameterless GET and emits one CollectDateResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CollectDateResponse;

import retrofit.http.GET;

import rx.Observable;

/**
 * 返却回収日選択カレンダー表示用API
 */
public interface CollectDateService {

    @GET("/master/collect-date")
    Observable<CollectDateResponse> get();

}
