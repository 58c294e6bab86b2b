/*
 * Stands in for LoginService. Any uuid, email, password and device token produce one new plain
 * Object and a completed stream.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.services.LoginService;

import retrofit.http.Field;
import retrofit.http.Header;

import rx.Observable;

public class MockLoginService implements LoginService {

    @Override
    public Observable<Object> get(@Header("uuid") String uuid, @Field("email") String email, @Field("password") String password, @Field("deviceToken") String deviceToken) {
        return Observable.just(new Object());
    }

}
