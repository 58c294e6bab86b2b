/*
 * Accepts a cancellation request and always succeeds with a blank CommonResponse; the token, field
 * map, free text and register flag are not read.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.CommonResponse;
import com.evnenix.data.api.services.RegisterCancelService;

import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.Header;

import rx.Observable;

public class MockRegisterCancelService implements RegisterCancelService {
    /**
     * The Retrofit annotations only mirror the interface, and nothing here reads them.
     */
    @Override
    public Observable<CommonResponse> get(
            @Header("Csrf-Token") String csrfToken,
            @FieldMap Map<String, String> paramMap,
            @Field("freeInput") String freeInput,
            @Field("register") boolean register) {
        return Observable.just(new CommonResponse());
    }
}
