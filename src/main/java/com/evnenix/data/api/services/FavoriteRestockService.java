/*
 * Fetches favourite restock entries as a list of FavoriteItem, the same element type the announce
 * list uses.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.FavoriteItem;

import java.util.List;

import retrofit.http.GET;

import rx.Observable;

/**
 * 再入荷アナウンス商品のお気に入り取得用API
 */
public interface FavoriteRestockService {

    @GET("/fav/restock")
    Observable<List<FavoriteItem>> get();

}
