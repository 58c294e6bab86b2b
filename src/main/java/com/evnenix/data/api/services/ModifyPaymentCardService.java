/*
 * Form-posts a sub-card change with a card token, a check token and a register flag.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CommonResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

/*
 * カード変更用API
 */
public interface ModifyPaymentCardService {

    /**
     * The Csrf-Token header comes from accessToken; the register flag is always sent, but a null
     * subCardId is not.
     */
    @FormUrlEncoded
    @POST("/payment/sub-card/modification")
    Observable<CommonResponse> get(
            @Header("Csrf-Token") String accessToken,
            @Field("register") boolean register,
            @Field("subCardId") Long subCardId,
            @Field("cardToken") String cardToken,
            @Field("cardTokenForCheck") String cardTokenForCheck);

}
