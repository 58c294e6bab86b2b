/*
 * Answers every page request with an empty style list and an empty message list, ignoring page and
 * limit, so a paging caller sees no results on any page.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.StyleListResponse;
import com.evnenix.data.api.services.PresaleStyleListService;

import java.util.ArrayList;

import retrofit.http.Query;

import rx.Observable;

public class MockPresaleStyleListService implements PresaleStyleListService {
    @Override
    public Observable<StyleListResponse> get(@Query("page") int page, @Query("limit") int limit) {
        StyleListResponse response = new StyleListResponse();
        // Both lists are empty but non-null.
        response.styles = new ArrayList<>();
        response.messages = new ArrayList<>();
        return Observable.just(response);
    }
}
