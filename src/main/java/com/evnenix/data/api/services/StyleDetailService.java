/*
 * Retrofit GET to /coord-detail that loads one Style by id; a null beacon is dropped from the
 * query.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.Style;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface StyleDetailService {
    @GET("/coord-detail")
    Observable<Style> get(
            @Query("id") long id,
            @Query("beacon") String beacon
    );
}
