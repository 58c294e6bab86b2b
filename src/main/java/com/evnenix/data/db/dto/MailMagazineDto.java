/*
 * Looks up mail magazine rows by code or name. find resolves the code held on a user, emits the
 * matching row (which may be null) and then completes.
 */
package com.evnenix.data.db.dto;

import com.activeandroid.query.Select;
import com.evnenix.data.api.responses.User;
import com.evnenix.data.db.model.MailMagazine;

import rx.Observable;

public class MailMagazineDto {

    public static Observable<MailMagazine> find(User user) {
        // A user without a mail magazine code yields an empty Observable that completes without
        // querying or emitting.
        if (user.mailMagazine == null) {
            return Observable.empty();
        }
        return Observable.create(subscriber -> {
            MailMagazine mailMagazine = new Select()
                    .from(MailMagazine.class)
                    .where("code = ? ", user.mailMagazine)
                    .executeSingle();

            // Skips emission if the subscriber left during the query.
            if (subscriber.isUnsubscribed()) {
                return;
            }

            subscriber.onNext(mailMagazine);
            subscriber.onCompleted();
        });
    }

    public static MailMagazine findByCode(String code) {
        return new Select()
                .from(MailMagazine.class)
                .where("code = ? ", code)
                .executeSingle();
    }

    public static MailMagazine findByName(String name) {
        return new Select()
                .from(MailMagazine.class)
                .where("name = ? ", name)
                .executeSingle();
    }
}
