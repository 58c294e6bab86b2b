/*
 * Fetches one page of the ranking-instagram list using page and limit query parameters; both ints
 * are always sent.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.InstagramRankingResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

/**
 * InstagramランキングAPI
 */
public interface InstagramRankingService {

    @GET("/ranking-instagram")
    Observable<InstagramRankingResponse> get(@Query("page") int page,
                                             @Query("limit") int limit);
}
