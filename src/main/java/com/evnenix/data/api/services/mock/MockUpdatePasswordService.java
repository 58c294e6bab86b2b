/*
 * Accepts any pair of current and new passwords and reports success by emitting one plain Object,
 * then completing.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.services.UpdatePasswordService;

import rx.Observable;

public class MockUpdatePasswordService implements UpdatePasswordService {

    @Override
    public Observable<Object> get(String current, String updated) {
        // ここにモック実装を記述すると希望する通りのAPI実行結果が返る
        return Observable.just(new Object());
    }
}
