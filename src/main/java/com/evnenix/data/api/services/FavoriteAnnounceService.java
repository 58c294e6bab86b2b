/*
 * Fetches favourite announce entries with a parameterless GET and emits the whole list as one
 * Observable item.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.FavoriteItem;

import java.util.List;

import retrofit.http.GET;

import rx.Observable;

/**
 *  アナウンス(再入荷アナウンスは除く)商品のお気に入り取得用API
 */
public interface FavoriteAnnounceService {

    @GET("/fav/announces")
    Observable<List<FavoriteItem>> get();

}
