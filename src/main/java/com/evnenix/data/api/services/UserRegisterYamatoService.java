/*
 * Posts email, name1/name2, yomi1/yomi2, address fields and tel as a form-encoded request, and
 * returns the body as an untyped Object.
 */
package com.evnenix.data.api.services;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface UserRegisterYamatoService {
    /**
     * Unlike RegisterService, this call carries no register flag and no header; any null String is
     * omitted.
     */
    @FormUrlEncoded
    @POST("/users/registerYamato")
    Observable<Object> get(
            @Field("email") String email,
            @Field("name1") String name1,
            @Field("name2") String name2,
            @Field("yomi1") String yomi1,
            @Field("yomi2") String yomi2,
            @Field("zip") String zip,
            @Field("pref") String pref,
            @Field("city") String city,
            @Field("address") String address,
            @Field("building") String building,
            @Field("tel") String tel
    );
}
