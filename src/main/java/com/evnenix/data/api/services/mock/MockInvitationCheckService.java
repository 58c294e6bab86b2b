/*
 * Answers InvitationCheckService with a fixed InvitationCheckResponse. Whatever code, plan type
 * and backup id are passed, the same invitation code and message are emitted once through
 * Observable.just.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.InvitationCheckResponse;
import com.evnenix.data.api.services.InvitationCheckService;

import retrofit.http.Query;

import rx.Observable;

public class MockInvitationCheckService implements InvitationCheckService {

    @Override
    public Observable<InvitationCheckResponse> get(@Query("invitationCode") String code, @Query("planType") String planType,
                                                   @Query("backupId") String backupId) {
        InvitationCheckResponse response = new InvitationCheckResponse();
        response.invitationCode = "1234567890";
        response.message = "サンプル商事限定コード";
        return Observable.just(response);
    }

}
