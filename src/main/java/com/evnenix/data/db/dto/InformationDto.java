/*
 * Stores and reads information items newest first by created_at, tracking a read flag. findAll
 * emits at most thirty recent rows and findNew emits all unread rows. readAll flips every unread
 * row to read in one transaction, so findNew emits nothing afterwards until unread rows are saved
 * again.
 */
package com.evnenix.data.db.dto;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.evnenix.data.db.model.Information;

import java.util.List;

import rx.Observable;

public class InformationDto {
    public static Observable<Information> findAll() {
        return Observable.from(new Select()
                .from(Information.class)
                .orderBy("created_at DESC ")
                .limit(30)
                .execute());
    }

    public static Observable<Information> findNew() {
        return Observable.from(new Select()
                .from(Information.class)
                .where("read=? ", false)
                .orderBy("created_at DESC ")
                .execute());
    }

    public static void readAll() {
        // Unread rows are loaded before the transaction begins; the ordering has no effect on the
        // update.
        List<Information> results = new Select()
                .from(Information.class)
                .where("read=? ", false)
                .orderBy("created_at DESC ")
                .execute();

        ActiveAndroid.beginTransaction();
        try {
            for (Information info : results) {
                // Each row is saved individually, and an exception rolls back every change made in
                // this call.
                info.read = true;
                info.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static void save(List<Information> informations) {
        ActiveAndroid.beginTransaction();
        try {
            for (Information item : informations) {
                item.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
