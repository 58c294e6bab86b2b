/*
 * Returns the same single-style search result for any query; all fourteen parameters, from beacon
 * and paging to sort, size and stock flags, are ignored.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.SearchResponse;
import com.evnenix.data.api.responses.Style;
import com.evnenix.data.api.services.SearchService;

import java.util.ArrayList;

import retrofit.http.Query;

import rx.Observable;

public class MockSearchService implements SearchService {
    @Override
    public Observable<SearchResponse> get(@Query("beacon") String beacon,
                                          @Query("page") int page,
                                          @Query("limit") int limit,
                                          @Query("wearer") String wearer,
                                          @Query("tagName") String tagName,
                                          @Query("categoryId") String categoryId,
                                          @Query("brandId") String brandId,
                                          @Query("colorGroupId") Integer colorGroupId,
                                          @Query("word") String keyword,
                                          @Query("stock") String stock,
                                          @Query("sortConditionId") String sortConditionId,
                                          @Query("sizeCode") String sizeCode,
				                          @Query("reservedFlg") boolean reservedFlg,
                                          @Query("isAllColor") boolean includeOutOfStock) {

        SearchResponse searchResponse = new SearchResponse();
        // numFounds reports 100 while resultList holds 1 entry. A caller that derives page counts
        // from numFounds, say 100 at limit 20 giving 5 pages, gets this same single result on each
        // page.
        searchResponse.numFounds = 100L;
        searchResponse.resultList = new ArrayList<>();
        // Result is a nested type of SearchResponse, and its coordeInfo field carries the Style.
        SearchResponse.Result result = new SearchResponse.Result();
        Style style = new Style();
        style.id = 1L;
        // String concatenation yields the title title1, matching id 1.
        style.title = "title" + String.valueOf(1);
        // The image URL goes through a setter, unlike the public fields assigned above.
        style.setImageUrl("https://images.example/itemimg/CC010/CC011411GD/01_001.jpg");
        result.coordeInfo = style;
        searchResponse.resultList.add(result);
        return Observable.just(searchResponse);
    }
}
