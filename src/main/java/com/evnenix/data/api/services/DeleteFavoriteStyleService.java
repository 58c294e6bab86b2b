/*
 * Form-posts the coordinate IDs to delete as one "deleteIds" string and emits the common response
 * as an Observable.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CommonResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

/**
 * コーディネートのお気に入り削除用API
 */
public interface DeleteFavoriteStyleService {

    @FormUrlEncoded
    @POST("/fav/coords/delete")
    Observable<CommonResponse> get(@Field("deleteIds") String deleteIds);

}
