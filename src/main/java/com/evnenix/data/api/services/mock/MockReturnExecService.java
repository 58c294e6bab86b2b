/*
 * Accepts a return request with pickup details and emits a new, empty TransitionResponse; every
 * argument, including the tracking code and pickup slot, is ignored.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.TransitionResponse;
import com.evnenix.data.api.services.ReturnExecService;

import retrofit.http.Field;

import rx.Observable;

public class MockReturnExecService implements ReturnExecService {

    @Override
    public Observable<TransitionResponse> get(
            @Field("orderIds") String orderIds,
            @Field("returnWay") String returnWay,
            @Field("name1") String lastName,
            @Field("name2") String firstName,
            @Field("zip") String zipCode,
            @Field("pref") String prefecture,
            @Field("city") String city,
            @Field("address") String address,
            @Field("building") String building,
            @Field("tel") String phoneNumber,
            @Field("collect") String pickupDate,
            @Field("collectTime") String pickupTime,
            @Field("register") boolean register,
            @Field("denpyoNo") String trackingCode) {
        // Unlike MockPurchaseExecService, this sets no takeover URL or parameters and leaves
        // tranComplete untouched, so callers get only the type's defaults.
        return Observable.just(new TransitionResponse());
    }
}
