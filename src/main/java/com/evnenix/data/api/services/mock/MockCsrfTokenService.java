/*
 * Answers CsrfTokenService with one CsrfToken whose csrfToken field is a fixed literal. The token
 * is emitted once through Observable.just, so every call yields the same value.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.CsrfToken;
import com.evnenix.data.api.services.CsrfTokenService;

import rx.Observable;

public class MockCsrfTokenService implements CsrfTokenService {

    @Override
    public Observable<CsrfToken> get() {
        CsrfToken response = new CsrfToken();
        response.csrfToken = "jfioepajwiofe";
        return Observable.just(response);
    }

}
