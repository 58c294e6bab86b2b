/*
 * Looks up gender rows by code or name. The Observable variant takes the code from a user and,
 * unlike the plain lookups, treats a missing row as an error.
 */
package com.evnenix.data.db.dto;

import com.activeandroid.query.Select;
import com.evnenix.data.api.responses.User;
import com.evnenix.data.db.model.Gender;

import rx.Observable;

public class GenderDto {

    public static Observable<Gender> find(User user) {
        return Observable.create(subscriber -> {
            Gender gender = new Select()
                    .from(Gender.class)
                    .where("code = ? ", user.gender)
                    .executeSingle();

            // Nothing is emitted once the subscriber has unsubscribed during the query.
            if (subscriber.isUnsubscribed()) {
                return;
            }

            // A missing row signals onError with a bare Throwable, so subscribers need an error
            // handler; no onNext or onCompleted follows it.
            if (gender == null) {
                subscriber.onError(new Throwable());
                return;
            }

            subscriber.onNext(gender);
            subscriber.onCompleted();
        });
    }

    public static Gender findByCode(String code) {
        return new Select()
                .from(Gender.class)
                .where("code = ? ", code)
                .executeSingle();
    }

    public static Gender findByName(String name) {
        return new Select()
                .from(Gender.class)
                .where("name = ? ", name)
                .executeSingle();
    }
}
