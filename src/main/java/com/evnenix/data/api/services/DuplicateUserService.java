/*
 * Fetches a duplicate-use check result with a parameterless GET as one DuplicateUser object.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.DuplicateUser;

import retrofit.http.GET;

import rx.Observable;

/**
 * 重複利用のチェック用API
 */
public interface DuplicateUserService {

    @GET("/payment/duplicate-user")
    Observable<DuplicateUser> get();

}
