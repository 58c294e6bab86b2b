/*
 * Stands in for DeletePaymentCardService. Each call emits one newly built CommonResponse and
 * completes, and the token header and sub-card id do not change the result.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.CommonResponse;
import com.evnenix.data.api.services.DeletePaymentCardService;

import retrofit.http.Field;
import retrofit.http.Header;

import rx.Observable;

public class MockDeletePaymentCardService implements DeletePaymentCardService {

    @Override
    public Observable<CommonResponse> get(@Header("Csrf-Token") String token, @Field("subCardId") Long subCardId) {
        return Observable.just(new CommonResponse());
    }

}
