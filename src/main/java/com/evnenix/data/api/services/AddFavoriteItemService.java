/*
 * Form-posts one item ID as "addId" and emits the server's common response when the request
 * completes.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CommonResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

/**
 * アイテムのお気に入り追加用API
 */
public interface AddFavoriteItemService {

    @FormUrlEncoded
    @POST("/fav/items/add")
    Observable<CommonResponse> get(@Field("addId") long addId);

}
