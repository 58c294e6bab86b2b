/*
 * Accepts card registration input and always answers with a blank CommonResponse, with no
 * validation of the number, expiry or invitation code.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.CommonResponse;
import com.evnenix.data.api.services.RegisterCreditService;

import retrofit.http.Field;
import retrofit.http.Header;

import rx.Observable;

public class MockRegisterCreditService implements RegisterCreditService {
    @Override
    public Observable<CommonResponse> get(
            @Header("Csrf-Token") String csrfToken,
            @Field("carNo") String id,
            @Field("limitYear") String year,
            @Field("limitMonth") String month,
            @Field("register") boolean register,
            @Field("invitationCode") String invitationCode) {
        // A new response is built on each call and emitted to each subscriber by Observable.just.
        return Observable.just(new CommonResponse());
    }
}
