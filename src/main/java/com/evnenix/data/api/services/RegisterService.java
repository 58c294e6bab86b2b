/*
 * Submits a new user's account and profile details as a form-encoded POST with a uuid header; the
 * response body is left untyped as Object.
 */
package com.evnenix.data.api.services;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

public interface RegisterService {
    /**
     * All profile values, including birthday, zip and mailMagazine, are sent as strings with no
     * formatting here. Any null value is dropped from the form, while register is always sent.
     */
    @FormUrlEncoded
    @POST("/users/register")
    Observable<Object> get(
        @Header("uuid") String uuid,
        @Field("register") boolean register,
        @Field("email") String email,
        @Field("password") String password,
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
