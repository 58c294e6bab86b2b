/*
 * Reads and writes item check rows: findAll emits at most four stored rows one by one, and save
 * persists a whole list in one transaction.
 */
package com.evnenix.data.db.dto;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.evnenix.data.db.model.ItemCheck;

import java.util.List;

import rx.Observable;

public class ItemCheckDto {

    public static Observable<ItemCheck> findAll() {
        return Observable.from(new Select()
                .from(ItemCheck.class)
                .limit(4)
                .execute());
    }

    public static void save(List<ItemCheck> items) {
        ActiveAndroid.beginTransaction();
        try {
            for (ItemCheck item : items) {
                item.save();
            }
            // Marked successful only after every save, so a failure partway leaves none of the
            // list committed.
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
