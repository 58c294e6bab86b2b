/*
 * Posts rental cancellations as a form built from cancelIds, where each map key is sent as a field
 * name with its Long value.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CommonResponse;

import java.util.Map;

import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface RentalCancelService {
    @FormUrlEncoded
    @POST("/rental/cancel")
    Observable<CommonResponse> get(
        @FieldMap Map<String, Long> cancelIds
    );
}
