/*
 * Retrofit GET to /coord/recommend-detail that sends a long id and converts the response body into
 * a list of Style.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.Style;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface StyleRecommendService {
    @GET("/coord/recommend-detail")
    Observable<List<Style>> get(
            @Query("id") long id
    );
}
