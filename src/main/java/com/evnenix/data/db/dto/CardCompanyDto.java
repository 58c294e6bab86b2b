/*
 * Looks up card company rows by a single column through ActiveAndroid Select queries, each
 * returning the first matching row or null. The Observable variant runs its query on the
 * subscribing thread, emits one result (possibly null) and then completes.
 */
package com.evnenix.data.db.dto;

import com.activeandroid.query.Select;
import com.evnenix.data.api.responses.User;
import com.evnenix.data.db.model.CardCompany;

import rx.Observable;

public class CardCompanyDto {

    public static Observable<CardCompany> find(User user) {
        // The query runs once per subscription; if the subscriber has already unsubscribed by the
        // time it finishes, nothing is emitted.
        return Observable.create(subscriber -> {
            CardCompany company = new Select()
                    .from(CardCompany.class)
                    .where(CardCompany.Columns.CODE + " = ? ", user.gender)
                    .executeSingle();

            if (subscriber.isUnsubscribed()) {
                return;
            }

            subscriber.onNext(company);
            subscriber.onCompleted();
        });
    }

    public static CardCompany findByCode(String code) {
        return new Select()
                .from(CardCompany.class)
                .where(CardCompany.Columns.CODE + " = ? ", code)
                .executeSingle();
    }

    public static CardCompany findByName(String name) {
        return new Select()
                .from(CardCompany.class)
                .where(CardCompany.Columns.NAME + " = ? ", name)
                .executeSingle();
    }
}
