/*
 * Fetches notices for a criteriaDate query string and deserialises them directly into the database
 * model type Information.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.db.model.Information;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

/*
 * お役立ち情報取得用API
 */
public interface InformationService {

    @GET("/notification")
    Observable<List<Information>> get(@Query("criteriaDate") String criteriaDate);

}
