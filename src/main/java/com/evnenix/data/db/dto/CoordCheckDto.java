/*
 * Reads and writes coordinate check rows: findAll emits at most four stored rows as separate
 * items, and save persists a whole list inside one transaction.
 */
package com.evnenix.data.db.dto;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.evnenix.data.db.model.CoordCheck;

import java.util.List;

import rx.Observable;

public class CoordCheckDto {

    public static Observable<CoordCheck> findAll() {
        return Observable.from(new Select()
                .from(CoordCheck.class)
                .limit(4)
                .execute());
    }

    public static void save(List<CoordCheck> coords) {
        // Saves commit together; an exception skips setTransactionSuccessful, so endTransaction
        // rolls the batch back.
        ActiveAndroid.beginTransaction();
        try {
            for (CoordCheck coord : coords) {
                coord.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
