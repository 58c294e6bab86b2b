/*
 * Looks up an address for a postal code sent as the zip query string and emits a ZipCodeResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.ZipCodeResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

/**
 * 郵便コード住所検索用API
 */
public interface MasterAddressService {

    @GET("/master/address")
    Observable<ZipCodeResponse> get(@Query("zip") String zip);
}
