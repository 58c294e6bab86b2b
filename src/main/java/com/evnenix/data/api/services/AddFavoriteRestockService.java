/*
 * Form-posts one restock announce ID as "addId" and emits the common response as an Observable.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CommonResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

/**
 * 再入荷アナウンス商品のお気に入り追加用API
 */
public interface AddFavoriteRestockService {

    /**
     * Unlike the sibling add services, this takes a boxed Long, and a null value leaves addId out
     * of the form.
     */
    @FormUrlEncoded
    @POST("/fav/restock/add")
    Observable<CommonResponse> get(@Field("addId") Long addId);


}
