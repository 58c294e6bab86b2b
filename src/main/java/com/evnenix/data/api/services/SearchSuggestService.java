/*
 * Retrofit GET to /search/suggest that sends word as a query parameter and returns a
 * SearchSuggest.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.SearchSuggest;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface SearchSuggestService {

    @GET("/search/suggest")
    Observable<SearchSuggest> get(
            @Query("word") String word
    );
}
