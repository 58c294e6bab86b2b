/*
 * Form-posts a single item ID as "addId" to the add-all path and emits the server's common
 * response as an Observable.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CommonResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

/*
 * 一括お気に入りアイテム追加用API
 */
public interface AddFavoriteItemAllService {

    @FormUrlEncoded
    @POST("/fav/items/add-all")
    Observable<CommonResponse> get(@Field("addId") long addId);

}
