/*
 * Replaces all stored BrandMaster rows with the brands list inside one database transaction.
 */
package com.evnenix.data.api.responses;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.google.gson.annotations.SerializedName;
import com.evnenix.data.db.model.BrandMaster;

import java.util.List;

@SuppressWarnings("unused")
public class BrandMasterResponse {

    @SerializedName("brands")
    public List<BrandMaster> brands;

    private static <T extends Model> void save(List<T> models) {
        for (T model : models) {
            model.save();
        }
    }

    private void deleteAll() {
        new Delete().from(BrandMaster.class)
                .execute();
    }

    public void save() {
        // Deletion and inserts share one transaction: if any save throws, endTransaction runs
        // without setTransactionSuccessful, so the old rows remain. A null brands list only clears
        // the table.
        ActiveAndroid.beginTransaction();

        try {
            this.deleteAll();
            if (brands != null) {
                save(brands);
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
