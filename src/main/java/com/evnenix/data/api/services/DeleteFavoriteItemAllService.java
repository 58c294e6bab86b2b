/*
 * Form-posts a single item ID as "deleteId" to the delete-all path and emits the common response.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CommonResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

/*
 * 一括お気に入りアイテム削除用API
 */
public interface DeleteFavoriteItemAllService {

    @FormUrlEncoded
    @POST("/fav/items/delete-all")
    Observable<CommonResponse> get(@Field("deleteId") long deleteId);

}
