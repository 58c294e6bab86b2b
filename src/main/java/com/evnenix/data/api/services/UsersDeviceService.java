/*
 * Posts terminalId, adjustId and backupId as form fields with the uuid as a header, and returns a
 * TransitionResponse.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.TransitionResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

public interface UsersDeviceService {
    /**
     * Here terminalId is a form field, not a header as in RegisterPaymentService; a null id is
     * omitted.
     */
    @FormUrlEncoded
    @POST("/users/device")
    Observable<TransitionResponse> get(
        @Header("uuid") String uuid,
        @Field("terminalId") String terminalId,
        @Field("adjustId") String adjustId,
        @Field("backupId") String backupId
    );
}
