/*
 * Accepts any new email value and reports success by emitting one plain Object and then
 * completing.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.services.UpdateEmailService;

import rx.Observable;

public class MockUpdateEmailService implements UpdateEmailService {

    @Override
    public Observable<Object> get(String newEmail) {
        // ここにモック実装を記述すると希望する通りのAPI実行結果が返る
        return Observable.just(new Object());
    }
}
