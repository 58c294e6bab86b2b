/*
 * Retrofit GET to /users/couponIntroduction with no parameters, returning a
 * UsersCouponIntroductionResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.UsersCouponIntroductionResponse;

import retrofit.http.GET;

import rx.Observable;

public interface UsersCouponIntroductionService {
    @GET("/users/couponIntroduction")
    Observable<UsersCouponIntroductionResponse> get();
}
