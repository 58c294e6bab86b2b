/*
 * Stands in for DeleteAddressService by emitting one new plain Object per call, for any address
 * id.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.services.DeleteAddressService;

import rx.Observable;

public class MockDeleteAddressService implements DeleteAddressService {

    @Override
    public Observable<Object> get(String addressId) {
        return Observable.just(new Object());
    }

}
