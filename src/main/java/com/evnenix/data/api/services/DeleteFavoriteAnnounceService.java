/*
 * Form-posts the announce IDs to delete as one "deleteIds" string, unlike the add call, which
 * sends a repeated list.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CommonResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

/**
 * アナウンス商品のお気に入り削除用API
 */
public interface DeleteFavoriteAnnounceService {

    @FormUrlEncoded
    @POST("/fav/announces/delete")
    Observable<CommonResponse> get(@Field("deleteIds") String deleteIds);

}
