/*
 * Answers any item id with an empty RentalCheckResponse, so every check yields that type's default
 * field values.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.RentalCheckResponse;
import com.evnenix.data.api.services.RentalCheckService;

import rx.Observable;

public class MockRentalCheckService implements RentalCheckService {
    @Override
    public Observable<RentalCheckResponse> get(String itemId) {
        return Observable.just(new RentalCheckResponse());
    }
}
