/*
 * Maps rows of the ActiveAndroid table "tags" to objects pairing a tag name with a beacon string;
 * no column is unique, so duplicate pairs can be stored.
 */
package com.evnenix.data.db.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "tags")
public class Tag extends Model {

    @Column(name = Columns.TAG_NAME)
    public String tagName;

    @Column(name = Columns.BEACON)
    public String beacon;

    public static class Columns {
        public static final String TAG_NAME = "tagName";
        public static final String BEACON = "beacon";
    }
}
