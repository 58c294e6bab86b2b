/*
 * Retrofit GET with no parameters whose response body is converted into a list of
 * YamatoStatusesResponse entries.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.YamatoStatusesResponse;

import java.util.List;

import retrofit.http.GET;

import rx.Observable;

public interface YamatoStatusesService {
    @GET("/return/yamatoStatuses")
    Observable<List<YamatoStatusesResponse>> get();
}
