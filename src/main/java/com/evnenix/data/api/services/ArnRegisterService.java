/*
 * Form-posts a device token as "deviceToken" to the "/arn-register" path and emits the server's
 * common response as an Observable.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CommonResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface ArnRegisterService {

    @FormUrlEncoded
    @POST("/arn-register")
    Observable<CommonResponse> get(@Field("deviceToken") String deviceToken);

}
