/*
 * Retrofit GET for a StaffCoordDetail by staffCoordinateId. The long id is always sent, while a
 * null beacon is left out of the query string.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.StaffCoordDetail;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface StaffCoordCoordDetailService {
    @GET("/staff-coord/coord-detail")
    Observable<StaffCoordDetail> get(
            @Query("staffCoordinateId") long staffCoordinateId,
            @Query("beacon") String beacon
    );
}
