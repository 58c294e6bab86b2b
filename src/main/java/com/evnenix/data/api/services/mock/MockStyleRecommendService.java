/*
 * Returns recommended styles for a given style as a random-length list. The list is generated
 * again on every subscription, then emitted once and followed by completion.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.Style;
import com.evnenix.data.api.services.StyleRecommendService;
import com.evnenix.util.MockUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class MockStyleRecommendService implements StyleRecommendService {

    private static final int STYLE_MAX = 6;

    @Override
    public Observable<List<Style>> get(final long styleId) {
        return Observable.create(new Observable.OnSubscribe<List<Style>>() {
            @Override
            public void call(Subscriber<? super List<Style>> subscriber) {
                List<Style> styles = new ArrayList<>();
                // Truncating Math.random() * 6 yields 0..5 styles; zero gives an empty list, which
                // is still emitted.
                int styleSize = (int) (Math.random() * STYLE_MAX);
                for (int i = 0; i < styleSize; i++) {
                    Style style = new Style();
                    style.id = (long) i;
                    style.title = "title" + String.valueOf(i);
                    style.imageUrl = "https://img.example/itemimg/CC010/CC011411GD/01_001.jpg";
                    // Each style's rank equals its position, and model height rises by one per
                    // position, e.g. position 2 has height 172.
                    style.rank = i;
                    style.modelHeight = 170 + i;
                    style.beacon = "beacon";
                    // MockUtil supplies the new and popular flags independently for each style.
                    style.newly = MockUtil.randomBoolean();
                    style.popular = MockUtil.randomBoolean();
                    styles.add(style);
                }

                // Emission stops here if the subscriber is gone.
                if (subscriber.isUnsubscribed()) return;
                subscriber.onNext(styles);
                subscriber.onCompleted();
            }
        });
    }
}
