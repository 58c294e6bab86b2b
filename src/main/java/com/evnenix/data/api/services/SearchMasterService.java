/*
 * Retrofit GET to /master/search with no parameters, returning a SearchMaster.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.SearchMaster;

import retrofit.http.GET;

import rx.Observable;

public interface SearchMasterService {
    @GET("/master/search")
    Observable<SearchMaster> get();
}
