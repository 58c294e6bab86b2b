/*
 * Form-posts a sub-card ID for deletion, with a token in the Csrf-Token header.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CommonResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

/*
 * カード削除用API
 */
public interface DeletePaymentCardService {

    /**
     * accessToken fills the Csrf-Token header; a null subCardId is left out of the form.
     */
    @FormUrlEncoded
    @POST("/payment/sub-card/delete")
    Observable<CommonResponse> get(@Header("Csrf-Token") String accessToken,
                                   @Field("subCardId") Long subCardId);

}
