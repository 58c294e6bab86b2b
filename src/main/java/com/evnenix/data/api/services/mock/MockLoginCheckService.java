/*
 * Stands in for LoginCheckService by emitting one default-constructed LoginCheckResponse per call
 * and then completing.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.LoginCheckResponse;
import com.evnenix.data.api.services.LoginCheckService;

import rx.Observable;

public class MockLoginCheckService implements LoginCheckService {

    @Override
    public Observable<LoginCheckResponse> get() {
        return Observable.just(new LoginCheckResponse());
    }

}
