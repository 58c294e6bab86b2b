/*
 * Checks login state with a parameterless GET and emits one LoginCheckResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.LoginCheckResponse;

import retrofit.http.GET;

import rx.Observable;

/*
 * ログイン有無確認用API
 */
public interface LoginCheckService {

    @GET("/users/login/check")
    Observable<LoginCheckResponse> get();

}
