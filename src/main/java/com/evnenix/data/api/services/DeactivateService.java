/*
 * Form-posts an account deactivation request with a register flag and caller-supplied extra
 * fields.
 */
package com.evnenix.data.api.services;

import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

/*
 * アカウント破棄用API
 */
public interface DeactivateService {

    /**
     * The Object result gives callers no typed fields.
     */
    @FormUrlEncoded
    @POST("/users/deactivate")
    Observable<Object> get(
            @Field("register") boolean register,
            @FieldMap Map<String, String> usersDeactivate);
}
