/*
 * Retrofit GET to /rental/check that passes every SKU in the single skus query string and returns
 * a RentalCheckResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.RentalCheckResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface RentalCheckService {
    @GET("/rental/check")
    Observable<RentalCheckResponse> get(
            @Query("skus") String skus
    );
}
