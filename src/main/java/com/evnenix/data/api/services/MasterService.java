/*
 * Fetches master data with a parameterless GET and emits one Master object.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.Master;

import retrofit.http.GET;

import rx.Observable;

/*
 * マスタデータ取得用API
 */
public interface MasterService {

    @GET("/master/master")
    Observable<Master> get();

}
