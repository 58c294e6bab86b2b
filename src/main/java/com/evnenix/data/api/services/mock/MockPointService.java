/*
 * Emits one fixed point-and-rank record; Observable.create builds a new Point for each
 * subscription.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.Point;
import com.evnenix.data.api.services.PointService;

import rx.Observable;

public class MockPointService implements PointService {

    @Override
    public Observable<Point> get() {
        return Observable.create(subscriber -> {
            Point point = new Point();
            point.currentRank = "シルバー会員";
            point.nextRank = "ゴールド会員";
            point.currentPoint = "0";
            point.nextStagePoint = "100";
            point.nextStageDate = "2016-02-01";
            point.isNextStageVip = false;

            // Returning early once the subscriber has unsubscribed skips both onNext and
            // onCompleted, so nothing reaches a consumer that stopped listening.
            if (subscriber.isUnsubscribed()) return;

            subscriber.onNext(point);
            subscriber.onCompleted();
        });
    }
}
