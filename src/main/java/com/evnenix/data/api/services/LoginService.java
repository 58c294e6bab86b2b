/*
 * Form-posts an email, a password and a device token, with a uuid request header, to log in.
 */
package com.evnenix.data.api.services;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

/*
 * ログイン用API
 */
public interface LoginService {

    /**
     * The response is typed as Object, so callers get no typed fields.
     */
    @FormUrlEncoded
    @POST("/users/login")
    Observable<Object> get(@Header("uuid") String uuid,
                  @Field("email") String email,
                  @Field("password") String password,
                  @Field("deviceToken") String deviceToken);

}
