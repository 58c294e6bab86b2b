/*
 * Retrofit GET for a page of presale styles; page and limit are ints, so both query parameters are
 * always sent, even as 0.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.StyleListResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface PresaleStyleListService {
    @GET("/presales-coord")
    Observable<StyleListResponse> get(
            @Query("page") int page,
            @Query("limit") int limit
    );
}
