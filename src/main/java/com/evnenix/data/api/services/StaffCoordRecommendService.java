/*
 * Retrofit GET that returns a list of StaffRecommend for a long id and a type string; a null type
 * is left out of the query.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.StaffRecommend;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface StaffCoordRecommendService {
    @GET("/staff-coord/recommend")
    Observable<List<StaffRecommend>> get(
        @Query("id") long id,
        @Query("type") String type
    );
}
