/*
 * Retrofit GET that returns a StaffDetail for a staffCode, with page and limit always sent as
 * ints.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.StaffDetail;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface StaffCoordStaffDetailService {
    @GET("/staff-coord/staff-detail")
    Observable<StaffDetail> get(
            @Query("staffCode") String staffCode,
            @Query("page") int page,
            @Query("limit") int limit
    );
}
