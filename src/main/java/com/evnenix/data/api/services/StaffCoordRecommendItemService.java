/*
 * Retrofit GET to /item/recommend-staff-coord that takes an int itemId and converts the response
 * body into a list of StaffCoordRecommendItem.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.StaffCoordRecommendItem;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface StaffCoordRecommendItemService {
    @GET("/item/recommend-staff-coord")
    Observable<List<StaffCoordRecommendItem>> get(
        @Query("itemId") int itemId
    );
}
