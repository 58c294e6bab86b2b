/*
 * Stands in for DeactivateService. get returns an Observable that emits one new plain Object and
 * then completes, whatever register flag and field map are passed.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.services.DeactivateService;

import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FieldMap;

import rx.Observable;

public class MockDeactivateService implements DeactivateService {

    @Override
    public Observable<Object> get(@Field("register") boolean register, @FieldMap Map<String, String> fields) {
        return Observable.just(new Object());
    }

}
