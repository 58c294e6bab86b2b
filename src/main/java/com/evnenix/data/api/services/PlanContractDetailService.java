/*
 * Retrofit GET that returns a ContractDetail for the given coupon code, plan type and coupon
 * introduction id.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.ContractDetail;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface PlanContractDetailService {
    /**
     * Any null argument, such as an absent couponIntroductionId, leaves that query parameter out
     * of the URL.
     */
    @GET("/plan/contract-detail")
    Observable<ContractDetail> get(
            @Query("couponCode") String couponCode,
            @Query("planType") String planType,
            @Query("couponIntroductionId") Long couponIntroductionId
    );
}
