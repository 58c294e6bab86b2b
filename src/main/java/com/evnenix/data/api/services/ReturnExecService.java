/*
 * Submits a return as a form-encoded POST holding order ids, return way, pickup address and
 * collection slot, and yields a TransitionResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.TransitionResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface ReturnExecService {
    /**
     * orderIds is a single string rather than a list, so several ids have to be combined into it
     * before the call. Null Strings are left out, while register is always sent.
     */
    @FormUrlEncoded
    @POST("/return/exec")
    Observable<TransitionResponse> get(
            @Field("orderIds") String orderIds,
            @Field("returnWay") String returnWay,
            @Field("name1") String name1,
            @Field("name2") String name2,
            @Field("zip") String zip,
            @Field("pref") String pref,
            @Field("city") String city,
            @Field("address") String address,
            @Field("building") String building,
            @Field("tel") String tel,
            @Field("collect") String collect,
            @Field("collectTime") String collectTime,
            @Field("register") boolean register,
            @Field("denpyoNo") String denpyoNo
    );
}
