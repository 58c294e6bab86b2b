/*
 * Holds delivery date and time choices as CodeName lists and stores the time choices as
 * DeliveryTime rows. saveTime copies each time entry into a new DeliveryTime and replaces the
 * whole table inside one transaction.
 */
package com.evnenix.data.api.responses;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.evnenix.data.db.model.DeliveryTime;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class Delivery {

    public ArrayList<CodeName> dates;
    public ArrayList<CodeName> times;

    /**
     * Both lists start empty, so calling saveTime on a fresh instance only clears the table.
     */
    public Delivery() {
        this.dates = new ArrayList<CodeName>();
        this.times = new ArrayList<CodeName>();
    }

    private ArrayList<DeliveryTime> parseDeliveryTime() {
        ArrayList<DeliveryTime> deliveryTimes = new ArrayList<DeliveryTime>();
        for (CodeName codeName : times) {
            DeliveryTime deliveryTime = new DeliveryTime();
            deliveryTime.code = codeName.code;
            deliveryTime.name = codeName.name;
            deliveryTimes.add(deliveryTime);
        }
        return deliveryTimes;
    }

    private void deleteAll() {
        new Delete().from(DeliveryTime.class)
                .execute();
    }

    public void saveTime() {
        ActiveAndroid.beginTransaction();

        try {
            // Old rows are removed first within the same transaction; if any save throws, nothing
            // is committed and the previous rows remain.
            this.deleteAll();
            for (DeliveryTime obj : parseDeliveryTime()) {
                obj.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

}
