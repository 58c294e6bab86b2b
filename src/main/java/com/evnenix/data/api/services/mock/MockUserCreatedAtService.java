/*
 * Returns a fixed account creation value wrapped in a single-item Observable.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.UserCreatedAt;
import com.evnenix.data.api.services.UserCreatedAtService;

import rx.Observable;

public class MockUserCreatedAtService implements UserCreatedAtService {

    @Override
    public Observable<UserCreatedAt> get() {
        // ここにモック実装を記述すると希望する通りのAPI実行結果が返る
        UserCreatedAt userCreatedAt = new UserCreatedAt();
        // A fixed 14-digit string, the same on every call.
        userCreatedAt.createdAt = "20150101000000";
        return Observable.just(userCreatedAt);
    }
}
