/*
 * Stands in for member registration: whatever profile, credentials or address it receives, get
 * emits a single plain Object.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.services.RegisterService;

import retrofit.http.Field;
import retrofit.http.Header;

import rx.Observable;

public class MockRegisterService implements RegisterService {
    @Override
    public Observable<Object> get(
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
    ){
        // The payload is a bare Object with no fields, emitted once before completion. None of the
        // nineteen arguments are checked or stored, so any input, including nulls, succeeds.
        return Observable.just(new Object());
    }

}
