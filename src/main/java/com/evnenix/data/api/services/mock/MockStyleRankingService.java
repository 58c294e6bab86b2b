/*
 * Mirrors the paged list mock for rankings. Each subscription builds a response of 20 styles in id
 * order with an end flag, leaves messages unset, emits it once and completes.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.Style;
import com.evnenix.data.api.responses.StyleListResponse;
import com.evnenix.data.api.services.StyleRankingService;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

public class MockStyleRankingService implements StyleRankingService {

    private static final int PAGE_MAX = 3;

    @Override
    public Observable<StyleListResponse> get(final int page, int size) {
        return Observable.create(new Observable.OnSubscribe<StyleListResponse>() {
            @Override
            public void call(Subscriber<? super StyleListResponse> subscriber) {
                StyleListResponse response = new StyleListResponse();
                response.styles = new ArrayList<Style>();
                // Pages 0 to 2 report that more pages follow; page 3 and above report the end.
                response.endflg = page >= PAGE_MAX;

                // Ranking order is simply id order 0..19, the same on every page.
                for (long id = 0; id < 20; id++) {
                    Style style = new Style();
                    style.id = id;
                    style.title = "title" + String.valueOf(id);
                    style.setImageUrl("https://img.example/itemimg/CC010/CC011411GD/01_001.jpg");
                    response.styles.add(style);
                }

                // Nothing is emitted to a subscriber that has already unsubscribed.
                if (subscriber.isUnsubscribed()) return;
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }
}
