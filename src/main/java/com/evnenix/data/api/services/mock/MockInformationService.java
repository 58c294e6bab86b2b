/*
 * Produces a random-length Information list for InformationService, for any criteriaDate. The list
 * is built inside Observable.create, so each subscription makes a new list. Entries alternate
 * between inline text and a URL body. createdAt comes from getCreatedAd, which maps the position
 * to a fixed timestamp string. The list is emitted once and then completed.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.services.InformationService;
import com.evnenix.data.db.model.Information;

import java.util.ArrayList;
import java.util.List;

import retrofit.http.Query;

import rx.Observable;

public class MockInformationService implements InformationService {

    private static final int STYLE_MAX = 6;

    @Override
    public Observable<List<Information>> get(@Query("criteriaDate") String criteriaDate) {
        return Observable.create(subscriber -> {
            final List<Information> store = new ArrayList<>();
            // (int)(Math.random() * 6) gives 0 to 5 entries, so positions run from 0 up to at most
            // 4.
            final int storeCount = (int) (Math.random() * STYLE_MAX);

            for (int i = 0; i < storeCount; i++) {
                Information dummy = new Information();
                dummy.id = i;
                // Even positions set only contentText and odd positions set only contentUrl, so
                // the other field stays unset. For example, position 1 carries a URL.
                if (i % 2 == 0) {
                    dummy.contentText = "コンテンツの内容";
                } else {
                    dummy.contentUrl = "https://staging.example/faq.html";
                }
                dummy.title = "タイトル";
                dummy.createdAt = getCreatedAd(i);
                store.add(dummy);
            }

            if (subscriber.isUnsubscribed()) {
                return;
            }

            subscriber.onNext(store);
            subscriber.onCompleted();
        });
    }

    /**
     * Returns a timestamp string for a list position. The timestamps get earlier as the position
     * grows, so the list comes out newest first, and any position from 5 up gets the same final
     * value.
     */
    private String getCreatedAd(int position) {
        switch (position) {
            case 0:
                return "2015/08/10 12:00";
            case 1:
                return "2015/08/10 10:00";
            case 2:
                return "2015/08/09 13:00";
            case 3:
                return "2015/08/07 13:00";
            case 4:
                return "2015/08/07 12:00";
            default:
                return "2015/08/06 13:00";
        }
    }

}
