/*
 * Retrofit GET to /return/yamatoCode that sends returnId as a string query value and returns a
 * YamatoCodeResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.YamatoCodeResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface YamatoCodeService {
    @GET("/return/yamatoCode")
    Observable<YamatoCodeResponse> get(@Query("returnId") String returnId);
}
