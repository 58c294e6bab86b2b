/*
 * Form-posts the restock announce IDs to delete as one "deleteIds" string and emits the common
 * response.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CommonResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

/**
 * 再入荷アナウンス商品のお気に入り削除用API
 */
public interface DeleteFavoriteRestockService {

    @FormUrlEncoded
    @POST("/fav/restock/delete")
    Observable<CommonResponse> get(@Field("deleteIds") String deleteIds);


}
