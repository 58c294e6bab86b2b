/*
 * Retrofit GET to /item/recommend that sends itemId and converts the response body into a list of
 * Style.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.Style;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface StyleWearService {
    @GET("/item/recommend")
    Observable<List<Style>> get(
            @Query("itemId") long itemId
    );
}
