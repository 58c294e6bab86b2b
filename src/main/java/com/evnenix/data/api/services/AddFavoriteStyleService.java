/*
 * Form-posts one coordinate ID as "addId" to the coords path and emits the common response as an
 * Observable.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CommonResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

/**
 * コーディネートのお気に入り追加用API
 */
public interface AddFavoriteStyleService {

    @FormUrlEncoded
    @POST("/fav/coords/add")
    Observable<CommonResponse> get(@Field("addId") long addId);

}
