/*
 * Retrofit GET to /user/tracking-id with no parameters, mapped onto a TrackingResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.TrackingResponse;

import retrofit.http.GET;

import rx.Observable;

public interface TrackingIdService {
    @GET("/user/tracking-id")
    Observable<TrackingResponse> get();
}
