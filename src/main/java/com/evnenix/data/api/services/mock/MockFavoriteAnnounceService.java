/*
 * Produces a FavoriteItem list of random length for FavoriteAnnounceService. The list is built
 * inside Observable.create, so each subscription draws a new count and new objects. The list is
 * then emitted once and the stream completes.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.FavoriteItem;
import com.evnenix.data.api.services.FavoriteAnnounceService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MockFavoriteAnnounceService implements FavoriteAnnounceService {

    private static final int STYLE_MAX = 6;

    @Override
    public Observable<List<FavoriteItem>> get() {
        return Observable.create(subscriber -> {
            final List<FavoriteItem> styles = new ArrayList<>();
            //区間：[0, STYLE_MAX)のどれか
            final int styleCount = (int) (Math.random() * STYLE_MAX);

            // Math.random() is below 1, so the count ranges from 0 to 5. A count of zero still
            // sends onNext, with an empty list.
            for (int i = 0; i < styleCount; i++) {
                FavoriteItem dummy = new FavoriteItem();
                dummy.id = (long) i;
                dummy.itemId = (long) i;
                dummy.name = "アイテム名";
                dummy.color = "カラー";
                dummy.size = "サイズ";
                dummy.price = "価格";
                dummy.imageUrl = "https://staging.example/itemimg/CC010/CC011411GD/01_001.jpg";
                // Unlike the favorite-item mock, each entry here also carries a scheduled arrival
                // label.
                dummy.scheduledArrivalDate = "2015年2月";
                styles.add(dummy);
            }

            // If the subscriber unsubscribed while the list was being built, neither onNext nor
            // onCompleted is sent.
            if (subscriber.isUnsubscribed()) {
                return;
            }

            subscriber.onNext(styles);
            subscriber.onCompleted();
        });
    }

}
