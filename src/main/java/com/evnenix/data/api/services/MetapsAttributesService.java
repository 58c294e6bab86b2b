/*
 * Fetches user attributes from /users/attributes with a parameterless GET as one MetapsAttributes
 * object.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.MetapsAttributes;

import retrofit.http.GET;

import rx.Observable;

/*
 * メタップスアトリビュート用API
 */
public interface MetapsAttributesService {

    @GET("/users/attributes")
    Observable<MetapsAttributes> get();

}
