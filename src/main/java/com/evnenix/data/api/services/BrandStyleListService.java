/*
 * Fetches one page of coordinates for a brand as a StyleListResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.StyleListResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

/**
 * ブランド別コーディネート一覧取得用API
 */
public interface BrandStyleListService {

    /**
     * All three ints always appear in the query string.
     */
    @GET("/brand-coord")
    Observable<StyleListResponse> get(@Query("id") int brandId,
                                      @Query("page") int page,
                                      @Query("limit") int limit);
}
