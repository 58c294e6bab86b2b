/*
 * Looks up one delivery time row by its code or name column, returning the first match or null
 * when none exists; both queries bind the value as a parameter.
 */
package com.evnenix.data.db.dto;

import com.activeandroid.query.Select;
import com.evnenix.data.db.model.DeliveryTime;

public class DeliveryTimeDto {

    public static DeliveryTime findByCode(String code) {
        return new Select()
                .from(DeliveryTime.class)
                .where("code = ? ", code)
                .executeSingle();
    }

    public static DeliveryTime findByName(String name) {
        return new Select()
                .from(DeliveryTime.class)
                .where("name = ? ", name)
                .executeSingle();
    }
}
