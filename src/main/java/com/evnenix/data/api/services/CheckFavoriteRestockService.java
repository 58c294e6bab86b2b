/*
 * Form-posts one restock announce ID as "addId" and emits the check result; unlike the announce
 * check, it sends no terminal header.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CheckFavoriteRestockResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

/**
 * 再入荷アナウンス商品のお気に入り登録済み判定用API
 */
public interface CheckFavoriteRestockService {

    @FormUrlEncoded
    @POST("/fav/restock/check-register")
    Observable<CheckFavoriteRestockResponse> get(@Field("addId") long addId);


}
