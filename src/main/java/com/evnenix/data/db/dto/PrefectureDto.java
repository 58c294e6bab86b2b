/*
 * Looks up prefecture rows by code or name. find resolves the prefecture code held on a user,
 * emits the first matching row (or null when none matches) and then completes.
 */
package com.evnenix.data.db.dto;

import com.activeandroid.query.Select;
import com.evnenix.data.api.responses.User;
import com.evnenix.data.db.model.Prefecture;

import rx.Observable;

public class PrefectureDto {

    public static Observable<Prefecture> find(User user) {
        // The query runs once per subscription on the subscribing thread, and nothing is emitted
        // after an unsubscribe.
        return Observable.create(subscriber -> {
            Prefecture pref = new Select()
                    .from(Prefecture.class)
                    .where("code = ? ", user.pref)
                    .executeSingle();

            if (subscriber.isUnsubscribed()) {
                return;
            }

            subscriber.onNext(pref);
            subscriber.onCompleted();
        });
    }

    public static Prefecture findByCode(String code) {
        return new Select()
                .from(Prefecture.class)
                .where("code = ? ", code)
                .executeSingle();
    }

    public static Prefecture findByName(String name) {
        return new Select()
                .from(Prefecture.class)
                .where("name = ? ", name)
                .executeSingle();
    }
}
