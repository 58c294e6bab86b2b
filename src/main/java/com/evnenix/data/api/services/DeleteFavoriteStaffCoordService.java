/*
 * Form-posts staff coordinate IDs as one "deleteIds" string; unlike its sibling delete calls, it
 * emits a CommonStatusResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CommonStatusResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

/**
 * スタッフコーディネートのお気に入り削除用API
 */
public interface DeleteFavoriteStaffCoordService {

    @FormUrlEncoded
    @POST("/fav/staff-coords/delete")
    Observable<CommonStatusResponse> get(@Field("deleteIds") String deleteIds);

}
