/*
 * Fetches one item's detail by id, plus a beacon query string that is omitted when null.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.StyleItem;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

/**
 * アイテム詳細表示用API
 */
public interface PartsDetailService {

    @GET("/item-detail")
    Observable<StyleItem> get(@Query("id") long id,
                                  @Query("beacon") String beacon);
}
