/*
 * Fetches one page of similar items by brand, category, colour group and wearer, with the same
 * parameters as the coordinate variant.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.ItemSimilarRecommend;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * 類似商品のおすすめ表示用パーツビューAPI
 */
public interface ItemSimilarRecommendService {


    /**
     * Keywords map entries are added as extra query parameters next to the fixed ones.
     */
    @GET("/item/similar-recommend")
    Observable<ItemSimilarRecommend> get(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("brandId") String brandId,
            @Query("categoryId") String categoryId,
            @Query("colorGroupId") int colorGroupId,
            @QueryMap Map<String, String> keywords,
            @Query("wearer") String wearer);
}
