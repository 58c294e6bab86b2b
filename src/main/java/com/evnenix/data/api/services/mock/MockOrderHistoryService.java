/*
 * Produces an OrderHistory list of random length for OrderHistoryService. Observable.create builds
 * a new list for each subscription, every entry gets its index as id plus fixed item, status and
 * time text, and the list is emitted once and then completed.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.OrderHistory;
import com.evnenix.data.api.services.OrderHistoryService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MockOrderHistoryService implements OrderHistoryService {

    private static final int STYLE_MAX = 6;

    @Override
    public Observable<List<OrderHistory>> get() {
        return Observable.create(subscriber -> {
            final List<OrderHistory> styles = new ArrayList<>();
            //区間：[0, STYLE_MAX)のどれか
            final int styleCount = (int) (Math.random() * STYLE_MAX);

            // The count ranges from 0 to 5, so subscribers must handle an empty list. Apart from
            // id, every entry is identical.
            for (int i = 0; i < styleCount; i++) {
                OrderHistory dummy = new OrderHistory();
                dummy.id = i;
                dummy.itemImageUrl = "https://staging.example/itemimg/CC010/CC011411GD/01_001.jpg";
                dummy.orderStatus = "レンタル中";
                dummy.itemName = "【ガンガンカーディガン】カラフルパレット";
                dummy.itemColor = "インディゴ";
                dummy.itemSize = "M";
                dummy.orderAt = "2015/07/07 23:45";
                styles.add(dummy);
            }

            // Skips both onNext and onCompleted when the subscriber has already unsubscribed.
            if (subscriber.isUnsubscribed()) {
                return;
            }

            subscriber.onNext(styles);
            subscriber.onCompleted();
        });
    }

}
