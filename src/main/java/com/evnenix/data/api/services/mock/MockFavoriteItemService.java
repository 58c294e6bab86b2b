/*
 * Produces a FavoriteItem list of random length for FavoriteItemService. Because the work runs
 * inside Observable.create, each subscription gets a new count and new items, emitted once and
 * then completed.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.FavoriteItem;
import com.evnenix.data.api.services.FavoriteItemService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MockFavoriteItemService implements FavoriteItemService {

    private static final int STYLE_MAX = 6;

    @Override
    public Observable<List<FavoriteItem>> get() {
        return Observable.create(subscriber -> {
            final List<FavoriteItem> styles = new ArrayList<>();
            //区間：[0, STYLE_MAX)のどれか
            final int styleCount = (int) (Math.random() * STYLE_MAX);

            // styleCount is 0 to 5, so the list may be empty. id and itemId both equal the index,
            // for example 0, 1 and 2 when three items are drawn.
            for (int i = 0; i < styleCount; i++) {
                FavoriteItem dummy = new FavoriteItem();
                dummy.id = (long) i;
                dummy.itemId = (long) i;
                dummy.name = "アイテム名";
                dummy.color = "カラー";
                dummy.size = "サイズ";
                dummy.price = "価格";
                dummy.imageUrl = "https://staging.example/itemimg/CC010/CC011411GD/01_001.jpg";
                styles.add(dummy);
            }

            // A subscriber that has already unsubscribed receives nothing, not even onCompleted.
            if (subscriber.isUnsubscribed()) {
                return;
            }

            subscriber.onNext(styles);
            subscriber.onCompleted();
        });
    }

}
