/*
 * Looks up details for one image URL, sent as the imageUrl query parameter, and emits one
 * Instagram object.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.Instagram;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

/**
 * InstagramのID・画像URL情報用API
 */
public interface InstagramDetailService {

    @GET("/instagram-detail")
    Observable<Instagram> get(@Query("imageUrl") String imageUrl);
}
