/*
 * Places a rental order as a form-encoded POST with Csrf-Token and terminalId headers, sending
 * SKUs, delivery address, delivery slot and order details.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.CommonResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

public interface RentalExecService {
    /**
     * register and coordinateId are primitives and are always present, so a caller with no
     * coordinate must still pass a number. A null String, such as addressId or building, is
     * omitted from the form.
     */
    @FormUrlEncoded
    @POST("/rental/exec")
    Observable<CommonResponse> get(
            @Header("Csrf-Token") String csrf,
            @Header("terminalId") String terminalId,
            @Field("skus") String skus,
            @Field("addressId") String addressId,
            @Field("name1") String name1,
            @Field("name2") String name2,
            @Field("zip") String zip,
            @Field("pref") String pref,
            @Field("city") String city,
            @Field("address") String address,
            @Field("building") String building,
            @Field("tel") String tel,
            @Field("deliveryDate") String deliveryDate,
            @Field("deliveryTime") String deliveryTime,
            @Field("register") boolean register,
            @Field("orderMethod") String orderMethod,
            @Field("coordinateId") int coordinateId
    );
}
