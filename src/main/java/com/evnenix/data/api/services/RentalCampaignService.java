/*
 * Retrofit GET to /rental/frame-num with no parameters, mapped onto a RentalCampaign.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.RentalCampaign;

import retrofit.http.GET;

import rx.Observable;

public interface RentalCampaignService {
    @GET("/rental/frame-num")
    Observable<RentalCampaign> get();
}
