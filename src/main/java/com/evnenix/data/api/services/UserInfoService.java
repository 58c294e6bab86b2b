/*
 * Retrofit GET to /users/find that loads the User record and takes no parameters.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.User;

import retrofit.http.GET;

import rx.Observable;

public interface UserInfoService {
    @GET("/users/find")
    Observable<User> get();
}
