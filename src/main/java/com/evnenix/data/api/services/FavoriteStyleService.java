/*
 * Fetches favourite coordinates with a parameterless GET and emits them as one list of Style.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.Style;

import java.util.List;

import retrofit.http.GET;

import rx.Observable;

/*
 * コーディネートお気に入り取得用API
 */
public interface FavoriteStyleService {

    @GET("/fav/coords")
    Observable<List<Style>> get();

}
