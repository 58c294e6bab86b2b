/*
 * Retrofit GET to /rental whose response body is converted into a list of RentalItem objects.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.RentalItem;

import java.util.List;

import retrofit.http.GET;

import rx.Observable;

public interface RentalService {
    @GET("/rental")
    Observable<List<RentalItem>> get();
}
