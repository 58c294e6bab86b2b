/*
 * Fetches brand master data with a parameterless GET and emits one BrandMasterResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.BrandMasterResponse;

import retrofit.http.GET;

import rx.Observable;

/*
 * ブランドマスタ取得用API
 */
public interface BrandMasterService {

   @GET("/master/brand")
    Observable<BrandMasterResponse> get();

}
