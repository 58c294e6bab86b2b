/*
 * Registers a plan payment through a form-encoded POST carrying Csrf-Token and terminalId headers,
 * and returns a TransitionResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.TransitionResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

public interface RegisterPaymentService {
    /**
     * The mode argument fills the register field and tid fills the terminalId header. Null values
     * such as couponIntroductionId or backupId are omitted, so only the values supplied reach the
     * server.
     */
    @FormUrlEncoded
    @POST("/payment/plan-register")
    Observable<TransitionResponse> get(
        @Header("Csrf-Token") String csrf,
        @Header("terminalId") String tid,
        @Field("paymentType") String paymentType,
        @Field("register") boolean mode,
        @Field("invitationCode") String code,
        @Field("planType") String planType,
        @Field("carrierType") String carrierType,
        @Field("cardToken") String cardToken,
        @Field("cardTokenForCheck") String cardTokenForCheck,
        @Field("couponIntroductionId") Long couponIntroductionId,
        @Field("backupId") String backupId
    );
}
