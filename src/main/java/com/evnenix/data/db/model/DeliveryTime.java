/*
 * Maps a code and name pair to the delivery_time table.
 */
package com.evnenix.data.db.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "delivery_time")
public class DeliveryTime extends Model {

    public DeliveryTime() {
        super();
    }

    public static class Columns {
        public static final String CODE = "code";
        public static final String NAME = "name";
    }

    /**
     * The code is unique with REPLACE on conflict, so saving a row whose code already exists
     * overwrites that row.
     */
    @Column(name = Columns.CODE, unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String code;

    @Column(name = Columns.NAME)
    public String name;
}
