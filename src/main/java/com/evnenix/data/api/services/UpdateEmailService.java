/*
 * Posts the new email as a single form field and returns the response body as an untyped Object.
 */
package com.evnenix.data.api.services;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface UpdateEmailService {
    @FormUrlEncoded
    @POST("/users/updateemail")
    Observable<Object> get(@Field("email") String email);
}
