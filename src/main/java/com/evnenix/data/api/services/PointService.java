/*
 * Retrofit GET to /payment/point that emits the Point read from the response body.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.Point;

import retrofit.http.GET;

import rx.Observable;

public interface PointService {
    @GET("/payment/point")
    Observable<Point> get();
}
