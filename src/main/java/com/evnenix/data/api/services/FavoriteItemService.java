/*
 * Fetches favourite items with a parameterless GET; the whole list arrives as a single emission.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.FavoriteItem;

import java.util.List;

import retrofit.http.GET;

import rx.Observable;

/**
 * お気に入りアイテム取得用API<BR>
 * FavoriteItem Listの返却
 */
public interface FavoriteItemService {

    @GET("/fav/items")
    Observable<List<FavoriteItem>> get();

}
