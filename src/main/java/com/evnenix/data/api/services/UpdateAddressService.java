/*
 * Posts a changed address as form fields, naming the entry by addressId, and keeps the response
 * body as an untyped Object.
 */
package com.evnenix.data.api.services;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface UpdateAddressService {
    /**
     * Each null String, such as building, is omitted from the form, while the boolean register is
     * always included.
     */
    @FormUrlEncoded
    @POST("/users/address/modify")
    Observable<Object> get(
            @Field("register") boolean register,
            @Field("addressId") String addressId,
            @Field("name1") String name1,
            @Field("name2") String name2,
            @Field("zip") String zip,
            @Field("pref") String pref,
            @Field("city") String city,
            @Field("address") String address,
            @Field("building") String building,
            @Field("tel") String tel
    );
}
