/*
 * Accepts a rental order and always succeeds with an empty CommonResponse; nothing is reserved,
 * delivered or validated.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.CommonResponse;
import com.evnenix.data.api.services.RentalExecService;

import retrofit.http.Field;
import retrofit.http.Header;

import rx.Observable;

public class MockRentalExecService implements RentalExecService {
    /**
     * The annotations copy the interface signature and nothing here reads them. skus, address,
     * delivery slot, order method and coordinateId are all ignored, so even invalid input
     * succeeds.
     */
    @Override
    public Observable<CommonResponse> get(
            @Header("Csrf-Token") String csrfToken,
            @Header("terminalId") String terminalId,
            @Field("skus") String skus,
            @Field("addressId") String addressId,
            @Field("name1") String lastName,
            @Field("name2") String firstName,
            @Field("zip") String zipCode,
            @Field("pref") String prefecture,
            @Field("city") String city,
            @Field("address") String address,
            @Field("building") String building,
            @Field("tel") String phoneNumber,
            @Field("deliveryDate") String deliveryDate,
            @Field("deliveryTime") String deliveryTime,
            @Field("register") boolean register,
            @Field("orderMethod") String orderMethod,
            @Field("coordinateId") int coordinateId) {
        return Observable.just(new CommonResponse());
    }
}
