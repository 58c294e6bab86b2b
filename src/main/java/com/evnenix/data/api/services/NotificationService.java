/*
 * Form-posts the four notification switches and emits the untyped response as an Object.
 */
package com.evnenix.data.api.services;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

/*
 * お知らせ設定用API
 */
public interface NotificationService {

    /**
     * All four booleans are always sent, so each call sends the full set.
     */
    @FormUrlEncoded
    @POST("/set/notification")
    Observable<Object> get(
            @Field("announcement") boolean announcement,
            @Field("shipment") boolean shipment,
            @Field("present") boolean present,
            @Field("plan") boolean plan);

}
