/*
 * Retrofit GET to /ranking-staff-coord for one page, with page and limit always sent as ints,
 * returning a StaffRankingResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.StaffRankingResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface StaffRankingService {
    @GET("/ranking-staff-coord")
    Observable<StaffRankingResponse> get(
            @Query("page") int page,
            @Query("limit") int limit
    );
}
