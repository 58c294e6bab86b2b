/*
 * Retrofit GET to /ranking-coord that returns one page as a StyleListResponse, the same response
 * type that /coord uses.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.StyleListResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface StyleRankingService {
    @GET("/ranking-coord")
    Observable<StyleListResponse> get(
            @Query("page") int page,
            @Query("limit") int limit
    );
}
