/*
 * Retrofit GET to /purchase/history whose response body is converted into a list of
 * PurchaseHistory entries.
 */
package com.evnenix.data.api.services;

import com.evnenix.data.api.responses.PurchaseHistory;

import java.util.List;

import retrofit.http.GET;

import rx.Observable;

public interface PurchaseHistoryService {
    @GET("/purchase/history")
    Observable<List<PurchaseHistory>> get();
}
