/*
 * Produces a random-length list of identical monthly payment rows. Observable.create reruns the
 * lambda for each subscription, so each subscriber gets a new list whose size may differ from
 * another's.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.PaymentHistory;
import com.evnenix.data.api.services.PaymentHistoryService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MockPaymentHistoryService implements PaymentHistoryService {

    private static final int STYLE_MAX = 6;

    @Override
    public Observable<List<PaymentHistory>> get() {
        return Observable.create(subscriber -> {
            List<PaymentHistory> list = new ArrayList<>();
            // max ranges from 0 to 5 because Math.random is below 1. For example, random 0.9 gives
            // 5.4, which truncates to 5 rows, and anything below one sixth gives an empty list.
            int max = (int) (Math.random() * STYLE_MAX);
            for (int i = 0; i < max; i++) {
                PaymentHistory paymentHistory = new PaymentHistory();
                paymentHistory.paymentMonth = "2015年7月分";
                paymentHistory.amount = 5000;
                paymentHistory.amountTax = 1000;
                paymentHistory.fee = 0;
                paymentHistory.tax = 480;
                // The row adds up: 5000 + 1000 + 0 + 480 equals this 6480.
                paymentHistory.total = 6480;

                list.add(paymentHistory);
            }

            if (subscriber.isUnsubscribed()) return;

            subscriber.onNext(list);
            subscriber.onCompleted();
        });
    }
}
