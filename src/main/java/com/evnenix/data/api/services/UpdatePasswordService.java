/*
 * Posts a password change in which oldPassword is sent under the form name password and
 * newPassword under newPassword.
 */
package com.evnenix.data.api.services;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface UpdatePasswordService {
    @FormUrlEncoded
    @POST("/users/updatepassword")
    Observable<Object> get(
            @Field("password") String oldPassword,
            @Field("newPassword") String newPassword
    );
}
