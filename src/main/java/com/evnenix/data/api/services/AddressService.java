/*
 * Fetches addresses from /users/address with a parameterless GET and emits them as a single
 * ArrayList.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.Address;

import java.util.ArrayList;

import retrofit.http.GET;

import rx.Observable;

/*
 * ユーザー住所情報取得用API
 */
public interface AddressService {

    @GET("/users/address")
    Observable<ArrayList<Address>> get();

}
