/*
 * Form-posts one address ID as a string and emits the untyped response body as an Observable.
 */
package com.evnenix.data.api.services;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

/*
 * 住所削除用API
 */
public interface DeleteAddressService {

    @FormUrlEncoded
    @POST("/users/address/delete")
    Observable<Object> get(
            @Field("addressId") String addressId);

}
