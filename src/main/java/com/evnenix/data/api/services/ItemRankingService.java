/*
 * Fetches one page of the item ranking as an ItemListResponse; page and limit are always sent.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.ItemListResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

/**
 * アイテムランキングAPI
 */
public interface ItemRankingService {

    @GET("/ranking-item")
    Observable<ItemListResponse> get(@Query("page") int page,
                                     @Query("limit") int limit);
}
