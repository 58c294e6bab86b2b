/*
 * Retrofit GET to /plan with no parameters; the PlanResponse arrives when the Observable is
 * subscribed.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.PlanResponse;

import retrofit.http.GET;

import rx.Observable;

public interface PlanInformationService {
    @GET("/plan")
    Observable<PlanResponse> get();
}
