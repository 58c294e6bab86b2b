/*
 * Stands in for ModifyPaymentCardService. Whatever token, register flag, sub-card id and card
 * tokens are passed, each call emits one new CommonResponse and completes.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.CommonResponse;
import com.evnenix.data.api.services.ModifyPaymentCardService;

import retrofit.http.Field;
import retrofit.http.Header;

import rx.Observable;

public class MockModifyPaymentCardService implements ModifyPaymentCardService {

    @Override
    public Observable<CommonResponse> get(@Header("Csrf-Token") String token, @Field("register") boolean register,
                                          @Field("subCardId") Long subCardId, @Field("cardToken") String cardToken,
                                          @Field("cardTokenForCheck") String cardTokenForCheck) {
        return Observable.just(new CommonResponse());
    }

}
