/*
 * Fetches a token from /users/registerToken with a parameterless GET and emits it as one
 * CsrfToken.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CsrfToken;

import retrofit.http.GET;

import rx.Observable;

/*
 * CSRFトークン取得用API
 */
public interface CsrfTokenService {

    @GET("/users/registerToken")
    Observable<CsrfToken> get();


}
