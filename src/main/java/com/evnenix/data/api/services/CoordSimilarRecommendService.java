/*
 * Fetches one page of similar coordinates filtered by brand, category, colour group and wearer.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CoordSimilarRecommend;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * 類似商品のおすすめ表示用コーディネートビューAPI
 */
public interface CoordSimilarRecommendService {


    /**
     * Each keywords map entry becomes its own query parameter alongside the fixed ones;
     * colorGroupId, an int, is always sent.
     */
    @GET("/coord/similar-recommend")
    Observable<CoordSimilarRecommend> get(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("brandId") String brandId,
            @Query("categoryId") String categoryId,
            @Query("colorGroupId") int colorGroupId,
            @QueryMap Map<String, String> keywords,
            @Query("wearer") String wearer);

}
