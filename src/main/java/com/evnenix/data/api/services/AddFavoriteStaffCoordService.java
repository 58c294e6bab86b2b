/*
 * Form-posts one staff coordinate ID as "addId" to the staff-coords path and emits the common
 * response as an Observable.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CommonResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

/**
 * スタッフコーディネートのお気に入り追加用API
 */
public interface AddFavoriteStaffCoordService {

    @FormUrlEncoded
    @POST("/fav/staff-coords/add")
    Observable<CommonResponse> get(@Field("addId") long addId);


}
