/*
 * Stands in for the address update call. None of the form fields are read, and the returned
 * Observable emits one plain Object and completes, so callers always see success.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.services.UpdateAddressService;

import retrofit.http.Field;

import rx.Observable;

public class MockUpdateAddressService implements UpdateAddressService {

    @Override
    public Observable<Object> get(@Field("register") boolean register, @Field("addressId") String addressId, @Field("name1") String name1, @Field("name2") String name2, @Field("zip") String zip, @Field("pref") String pref, @Field("city") String city, @Field("address") String address, @Field("building") String building, @Field("tel") String tel) {
        // ここにモック実装を記述すると希望する通りのAPI実行結果が返る
        return Observable.just(new Object());
    }
}
