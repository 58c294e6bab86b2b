/*
 * Serves one page of a paged style list. Each subscription builds a response with 20 styles, three
 * fixed messages and an end flag derived from the requested page, then emits it once and
 * completes.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.Style;
import com.evnenix.data.api.responses.StyleListResponse;
import com.evnenix.data.api.services.StyleListService;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

public class MockStyleListService implements StyleListService {

    private static final int PAGE_MAX = 3;

    @Override
    public Observable<StyleListResponse> get(final int page, int size) {
        return Observable.create(new Observable.OnSubscribe<StyleListResponse>() {
            @Override
            public void call(Subscriber<? super StyleListResponse> subscriber) {
                StyleListResponse response = new StyleListResponse();
                response.styles = new ArrayList<Style>();
                // The end flag turns true once page reaches 3: page 2 gives false, while page 3 or
                // any higher page gives true.
                response.endflg = page >= PAGE_MAX;

                // Ids restart at 0 on every page, so different pages return the same 20 ids.
                for (long id = 0; id < 20; id++) {
                    Style style = new Style();
                    style.id = id;
                    style.title = "title" + String.valueOf(id);
                    style.setImageUrl("https://img.example/itemimg/CC010/CC011411GD/01_001.jpg");
                    response.styles.add(style);
                }

                response.messages = new ArrayList<>();
                response.messages.add("文章1");
                response.messages.add("文章2");
                response.messages.add("\u6587\u7ae03\u6587\u7ae03\u6587\u7ae03\u6587\u7ae03\u6587\u7ae03\u6587\u7ae03\u6587\u7ae03\u6587\u7ae03\u6587\u7ae03\u6587\u7ae03\u6587\u7ae03\u6587\u7ae03\u6587\u7ae03\u6587\u7ae03\u6587\u7ae03\u6587\u7ae03");

                // If the subscriber left meanwhile, the built response is dropped without onNext
                // or onCompleted.
                if (subscriber.isUnsubscribed()) return;
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }
}
