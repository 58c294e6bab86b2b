/*
 * Treats every rental cancellation as successful: the id map is ignored, and a new, empty
 * CommonResponse is emitted once per subscriber.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.CommonResponse;
import com.evnenix.data.api.services.RentalCancelService;

import java.util.Map;

import retrofit.http.FieldMap;

import rx.Observable;

public class MockRentalCancelService implements RentalCancelService {
    @Override
    public Observable<CommonResponse> get(@FieldMap Map<String, Long> paramMap) {
        return Observable.just(new CommonResponse());
    }
}
