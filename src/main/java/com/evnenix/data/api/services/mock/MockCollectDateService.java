/*
 * Builds a canned CollectDateResponse for CollectDateService. get fills dates with five
 * CollectDate entries, and each entry carries its own list of five CollectTime slots.
 * Observable.just then emits the response once, so the data is built when get is called, not at
 * each subscription.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.CollectDate;
import com.evnenix.data.api.responses.CollectDateResponse;
import com.evnenix.data.api.responses.CollectTime;
import com.evnenix.data.api.services.CollectDateService;

import java.util.ArrayList;

import rx.Observable;

public class MockCollectDateService implements CollectDateService {

    private ArrayList<CollectDate> getDummyDate() {
        ArrayList<CollectDate> result = new ArrayList<>();
        for(int i = 0; i < 5; i++) {
            CollectDate date = new CollectDate();
            date.code = "code_" + i;
            date.name = "7月" + (i + 1) + "日";
            // getDummyTime runs once per date, so each date holds a separate list instance, and
            // changing one date's times leaves the other dates alone.
            date.times = getDummyTime();
            result.add(date);
        }
        return result;
    }

    private ArrayList<CollectTime> getDummyTime() {
        ArrayList<CollectTime> result = new ArrayList<>();
        for(int i = 0; i < 5; i++) {
            CollectTime time = new CollectTime();
            time.code = "code_" + i;
            // The label is an hour range made from the index: i = 2 gives 2〜3時.
            time.name = i + "〜" + (i + 1) + "時";
            result.add(time);
        }
        return result;
    }

    @Override
    public Observable<CollectDateResponse> get() {
        CollectDateResponse response = new CollectDateResponse();
        response.dates = getDummyDate();
        return Observable.just(response);
    }

}
