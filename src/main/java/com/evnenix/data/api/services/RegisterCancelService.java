/*
 * Posts a form-encoded cancel request with a Csrf-Token header and yields a CommonResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CommonResponse;

import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

public interface RegisterCancelService {
    /**
     * Every entry in options becomes its own form field next to freeInput and register, so a key
     * equal to one of those names is sent twice.
     */
    @FormUrlEncoded
    @POST("/payment/register-cancel")
    Observable<CommonResponse> get(
        @Header("Csrf-Token") String csrfHeader,
        @FieldMap Map<String, String> options,
        @Field("freeInput") String freeInput,
        @Field("register") boolean register
    );
}
