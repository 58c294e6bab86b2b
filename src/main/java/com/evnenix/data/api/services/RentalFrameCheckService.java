/*
 * Retrofit GET to /rental/frame-check with no parameters, mapped onto a RentalFrameCheck.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.RentalFrameCheck;

import retrofit.http.GET;

import rx.Observable;

public interface RentalFrameCheckService {
    @GET("/rental/frame-check")
    Observable<RentalFrameCheck> get();
}
