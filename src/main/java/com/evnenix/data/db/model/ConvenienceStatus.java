/*
 * Maps a code and name pair to the convenience_statuses table.
 */
package com.evnenix.data.db.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "convenience_statuses")
public class ConvenienceStatus extends Model {

    public ConvenienceStatus() {
        super();
    }

    public static class Columns {
        public static final String CODE = "code";
        public static final String NAME = "name";
    }

    /**
     * The code is unique. Saving a row with a code that is already stored replaces that row, so
     * repeated saves overwrite rather than duplicate.
     */
    @Column(name = Columns.CODE, unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String code;

    @Column(name = Columns.NAME)
    public String name;
}
