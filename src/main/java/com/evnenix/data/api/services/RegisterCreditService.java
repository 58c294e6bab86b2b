/*
 * Posts card number, expiry year and month, register flag and invitation code as form fields with
 * a Csrf-Token header.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CommonResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

public interface RegisterCreditService {
    /**
     * Expiry values are strings, so a leading zero, as in 05, is kept exactly as given; a null
     * invitationCode is left out of the form.
     */
    @FormUrlEncoded
    @POST("/payment/register-credit")
    Observable<CommonResponse> get(
        @Header("Csrf-Token") String csrf,
        @Field("cardNo") String cardNo,
        @Field("limitYear") String limitYear,
        @Field("limitMonth") String limitMonth,
        @Field("register") boolean register,
        @Field("invitationCode") String invitationCode
    );
}
