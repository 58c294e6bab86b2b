/*
 * Runs an item search as a GET whose query string combines paging, filters, keyword and sort
 * order, and returns one SearchResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.SearchResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface SearchService {
    /**
     * page, limit, reservedFlg and isAllColor are primitives and are always sent. A null filter
     * such as colorGroupId or word is left out of the request.
     */
    @GET("/search/search")
    Observable<SearchResponse> get(
            @Query("beacon") String beacon,
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("wearer") String wearer,
            @Query("tagName") String tagName,
            @Query("categoryId") String categoryId,
            @Query("brandId") String brandId,
            @Query("colorGroupId") Integer colorGroupId,
            @Query("word") String word,
            @Query("stock") String isStock,
            @Query("sortConditionId") String sortConditionId,
            @Query("sizeCode") String sizeCode,
            @Query("reservedFlg") boolean isPrivi,
            @Query("isAllColor") boolean isAll
    );
}
