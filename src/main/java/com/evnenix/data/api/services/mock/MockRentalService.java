/*
 * Produces a random-length list of rental items, each with a randomly drawn order status.
 * Observable.create reruns the lambda for each subscription, so two subscribers may see different
 * counts and statuses.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.RentalItem;
import com.evnenix.data.api.services.RentalService;
import com.evnenix.data.type.OrderStatusType;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MockRentalService implements RentalService {

    private static final int STYLE_MAX = 3;

    /**
     * Makes a uniform pick: the index lies between 0 and length minus 1. For example, with 4
     * constants, random 0.6 gives index 2.
     */
    private OrderStatusType randomOrderStatus() {
        OrderStatusType[] orderStatuses = OrderStatusType.values();
        int index = (int) (Math.random() * orderStatuses.length);
        return orderStatuses[index];
    }

    @Override
    public Observable<List<RentalItem>> get() {
        return Observable.create(subscriber -> {
            List<RentalItem> list = new ArrayList<>();
            // Yields between 0 and 2 items; for example, random 0.7 gives 2.1, which truncates to
            // 2.
            int max = (int) (Math.random() * STYLE_MAX);
            for (int i = 0; i < max; i++) {
                RentalItem rentalItem = new RentalItem();
                // id and itemId both equal the loop index.
                rentalItem.id = i;
                rentalItem.itemName = "アイテム名";
                rentalItem.itemColor = "yellow";
                rentalItem.itemSize = "S";
                rentalItem.itemImageUrl = "https://images.example/itemimg/CC010/CC011411GD/01_001.jpg";
                rentalItem.itemId = i;
                rentalItem.orderStatus = randomOrderStatus().name();
                rentalItem.giftDays = "20";
                rentalItem.properPrice = 3000;
                rentalItem.price = 2500;
                // 83 matches price over properPrice: 2500 / 3000 is about 0.833.
                rentalItem.discountRate = 83;
                list.add(rentalItem);
            }

            if (subscriber.isUnsubscribed()) return;

            subscriber.onNext(list);
            subscriber.onCompleted();
        });
    }
}
