/*
 * Maps rows of the ActiveAndroid table "rental_frame" to objects holding a campaign's id, title,
 * flag, frame count, description and start and end dates. The dates are kept as plain strings, so
 * parsing and comparing them is left to callers.
 */
package com.evnenix.data.db.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "rental_frame")
public class RentalFrame extends Model {
    /**
     * The id is unique with REPLACE on conflict, so saving an object whose id is already stored
     * overwrites that row.
     */
    @Column(name = Columns.ID, unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String id;

    @Column(name = Columns.TITLE)
    public String title;

    @Column(name = Columns.CAMPAIGN_FLG)
    public boolean campaignFlg;

    @Column(name = Columns.FRAME_NUM)
    public int frameNum;

    @Column(name = Columns.DESCRIPTION)
    public String description;

    @Column(name = Columns.START_DATE)
    public String startDate;

    @Column(name = Columns.END_DATE)
    public String endDate;

    public RentalFrame() {
        super();
    }


    public static class Columns {
        /**
         * The field id is stored in a column named "campaign_id", so queries must use this
         * constant, not the field name.
         */
        public static final String ID = "campaign_id";
        public static final String TITLE = "title";
        public static final String CAMPAIGN_FLG = "campaignFlg";
        public static final String FRAME_NUM = "frameNum";
        public static final String DESCRIPTION = "description";
        public static final String START_DATE = "startDate";
        public static final String END_DATE = "endDate";

    }
}
