/*
 * Posts updated profile details as a form-encoded request with the same profile fields as
 * RegisterService except email and password, and returns an untyped Object.
 */
package com.evnenix.data.api.services;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface UpdateUserService {
    /**
     * Every profile value is a String passed through unchanged. A null value leaves its field out
     * of the form, while register is always sent as true or false.
     */
    @FormUrlEncoded
    @POST("/users/update")
    Observable<Object> get(
            @Field("register") boolean register,
            @Field("name1") String name1,
            @Field("name2") String name2,
            @Field("yomi1") String yomi1,
            @Field("yomi2") String yomi2,
            @Field("gender") String gender,
            @Field("birthday") String birthday,
            @Field("zip") String zip,
            @Field("pref") String pref,
            @Field("city") String city,
            @Field("address") String address,
            @Field("building") String building,
            @Field("tel") String tel,
            @Field("pointcardNo") String pointcardNo,
            @Field("pinCode") String pinCode,
            @Field("mailMagazine") String mailMagazine
    );
}
