/*
 * Retrofit GET to /fav/staff-coords whose response body is converted into a list of StaffFavorite
 * entries.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.StaffFavorite;

import java.util.List;

import retrofit.http.GET;

import rx.Observable;

public interface StaffFavoriteService {
    @GET("/fav/staff-coords")
    Observable<List<StaffFavorite>> get();
}
