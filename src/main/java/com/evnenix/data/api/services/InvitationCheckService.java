/*
 * Checks an invitation code for a plan type and backup ID through three GET query parameters.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.InvitationCheckResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface InvitationCheckService {

    /**
     * A null string argument is left out of the query.
     */
    @GET("/payment/check-invitation")
    Observable<InvitationCheckResponse> get(@Query("invitationCode") String invitationCode,
                                            @Query("planType") String planType,
                                            @Query("backupId") String backupId);

}
