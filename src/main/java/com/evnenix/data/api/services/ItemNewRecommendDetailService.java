/*
 * Fetches new-recommend detail for one ID and emits the result as a list of StyleItem.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.StyleItem;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

/**
 * 新着おすすめアイテム詳細取得用API
 */
public interface ItemNewRecommendDetailService {

    @GET("/item/new-recommend-detail")
    Observable<List<StyleItem>> get(@Query("id") long id);
}
