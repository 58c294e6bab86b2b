/*
 * Supplies a fixed address list for AddressService without any network call. get builds three
 * Address records that differ only in name2 and emits the whole list once through Observable.just.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.Address;
import com.evnenix.data.api.services.AddressService;

import java.util.ArrayList;

import rx.Observable;

public class MockAddressService implements AddressService {

    @Override
    public Observable<ArrayList<Address>> get() {
        ArrayList<Address> result = new ArrayList<>();
        for(int i = 0; i < 3; i++) {
            Address address = new Address();
            address.name1 = "山田";
            // The loop index keeps the three entries apart: for example, i = 2 gives a name2 that
            // ends in "(2)".
            address.name2 = "太郎(" + i + ")";
            address.zip = "1234567";
            address.pref = "東京都";
            address.city = "文京区";
            address.address = "本郷";
            address.building = "なんとかビル";
            address.tel = "09012345678";
            result.add(address);
        }
        return Observable.just(result);
    }

}
