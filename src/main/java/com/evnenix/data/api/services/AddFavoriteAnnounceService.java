/*
 * Form-posts a batch of announce IDs and emits the server's common response through an RxJava
 * Observable.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CommonResponse;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

/**
 * アナウンス商品のお気に入り追加用API
 */
public interface AddFavoriteAnnounceService {

    /**
     * Each list element becomes its own repeated "addIds[]" form pair.
     */
    @FormUrlEncoded
    @POST("/fav/announces/add")
    Observable<CommonResponse> get(@Field("addIds[]") List<Long> addIds);

}
