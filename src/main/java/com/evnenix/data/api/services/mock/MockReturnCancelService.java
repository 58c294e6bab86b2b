/*
 * Accepts any list of return ids to cancel and emits a new, empty ReturnCancelResponse once per
 * subscriber; the ids are not read.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.ReturnCancelResponse;
import com.evnenix.data.api.services.ReturnCancelService;

import java.util.List;

import retrofit.http.Field;

import rx.Observable;

public class MockReturnCancelService implements ReturnCancelService {

    @Override
    public Observable<ReturnCancelResponse> get(@Field("cancelIds") List<Long> returnCancelIds) {
        return Observable.just(new ReturnCancelResponse());
    }
}
