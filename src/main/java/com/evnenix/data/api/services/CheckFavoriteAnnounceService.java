/*
 * Form-posts one announce ID and emits the registration check result as an Observable.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CheckFavoriteAnnounceResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

/**
 * アナウンス商品のお気に入り登録済み判定用API
 */
public interface CheckFavoriteAnnounceService {

    /**
     * terminalId goes out as an HTTP header, not as a form field.
     */
    @FormUrlEncoded
    @POST("/fav/announces/check-register")
    Observable<CheckFavoriteAnnounceResponse> get(
            @Header("terminalId") long terminalId,
            @Field("addId") long addId);

}
