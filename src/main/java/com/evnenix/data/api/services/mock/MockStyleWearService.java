/*
 * Supplies a random-length list of minimal styles, each with only an id, a title and an image URL.
 * The list is built on each subscription and emitted once before completing.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.Style;
import com.evnenix.data.api.services.StyleWearService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class MockStyleWearService implements StyleWearService {

    private static final int STYLE_MAX = 6;

    @Override
    public Observable<List<Style>> get(long wearId) {
        return Observable.create(new Observable.OnSubscribe<List<Style>>() {
            @Override
            public void call(Subscriber<? super List<Style>> subscriber) {
                List<Style> styles = new ArrayList<>();

                // This gives 0..5 styles, and ids and titles follow the index, e.g. i = 4 gives id
                // 4 and "title4".
                int styleSize = (int) (Math.random() * STYLE_MAX);
                for (long i = 0; i < styleSize; i++) {
                    Style style = new Style();
                    style.id = i;
                    style.title = "title" + String.valueOf(i);
                    style.setImageUrl("https://img.example/itemimg/CC010/CC011411GD/01_001.jpg");

                    styles.add(style);
                }

                // A subscriber that is gone receives nothing, not even completion.
                if (subscriber.isUnsubscribed()) return;
                subscriber.onNext(styles);
                subscriber.onCompleted();
            }
        });
    }
}
