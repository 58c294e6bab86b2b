/*
 * Submits a purchase as a form-encoded POST with a Csrf-Token header and returns a
 * TransitionResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.TransitionResponse;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

public interface PurchaseExecService {
    /**
     * Each id in ids is sent as a separate ids[] field. A null boxed value such as amount, point
     * or subCard leaves its field out, while register is always sent as true or false.
     */
    @FormUrlEncoded
    @POST("/purchase/exec")
    Observable<TransitionResponse> get(
            @Header("Csrf-Token") String csrf,
            @Field("register") boolean register,
            @Field("paymentType") String paymentType,
            @Field("ids[]") List<Long> ids,
            @Field("amount") Integer amount,
            @Field("amountTax") Integer amountTax,
            @Field("point") Integer point,
            @Field("subCardId") Long subCard,
            @Field("carrierType") String carrierType
    );
}
