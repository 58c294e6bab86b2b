/*
 * Retrofit GET to /user/created-at with no parameters, returning a UserCreatedAt.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.UserCreatedAt;

import retrofit.http.GET;

import rx.Observable;

public interface UserCreatedAtService {
    @GET("/user/created-at")
    Observable<UserCreatedAt> get();
}
