/*
 * Produces a Style list of random length for FavoriteStyleService. Observable.create builds a new
 * list for each subscription, fills each Style from its index plus two flags from
 * MockUtil.randomBoolean, then emits the list once and completes.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.Style;
import com.evnenix.data.api.services.FavoriteStyleService;
import com.evnenix.util.MockUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MockFavoriteStyleService implements FavoriteStyleService {

    private static final int STYLE_MAX = 6;

    @Override
    public Observable<List<Style>> get() {
        return Observable.create(subscriber -> {
            final List<Style> styles = new ArrayList<>();
            //区間：[0, STYLE_MAX)のどれか
            final int styleCount = (int) (Math.random() * STYLE_MAX);

            // The count is 0 to 5, so an empty list is possible. Index-based fields give, for i =
            // 3, title "title3", rank 3 and modelHeight 173.
            for (int i = 0; i < styleCount; i++) {
                Style dummy = new Style();
                dummy.id = (long) i;
                dummy.title = "title" + i;
                dummy.imageUrl = "https://staging.example/itemimg/CC010/CC011411GD/01_001.jpg";
                dummy.rank = i;
                dummy.modelHeight = 170 + i;
                dummy.beacon = "beacon";
                // MockUtil.randomBoolean is called separately for each flag and each item, so
                // newly and popular can differ between entries.
                dummy.newly = MockUtil.randomBoolean();
                dummy.popular = MockUtil.randomBoolean();
                styles.add(dummy);
            }

            // Nothing is emitted if the subscriber left during construction.
            if (subscriber.isUnsubscribed()) {
                return;
            }

            subscriber.onNext(styles);
            subscriber.onCompleted();
        });
    }

}
