/*
 * Retrofit GET to /item/recommend-detail that sends id and converts the response body into a list
 * of Style.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.Style;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface StyleItemRecommendService {
    @GET("/item/recommend-detail")
    Observable<List<Style>> get(
            @Query("id") long id
    );
}
