/*
 * Retrofit GET to /coord for one page of styles; page and limit are ints and are always present in
 * the query.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.StyleListResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface StyleListService {
    @GET("/coord")
    Observable<StyleListResponse> get(
            @Query("page") int page,
            @Query("limit") int limit
    );
}
