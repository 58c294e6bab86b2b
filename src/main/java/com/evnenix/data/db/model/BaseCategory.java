/*
 * Shared columns for category rows: an icon, an indexed category id and a category name, each
 * marked for Gson exposure. Concrete subclasses add the table annotation.
 */
package com.evnenix.data.db.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.google.gson.annotations.Expose;

public abstract class BaseCategory extends Model {

    @Column(name = Columns.ICON)
    @Expose
    public String icon;

    @Column(name = Columns.CATEGORY_ID, index = true)
    @Expose
    public String categoryId;

    @Column(name = Columns.CATEGORY_NAME)
    @Expose
    public String categoryName;

    /**
     * Column names referenced both by the field annotations and by queries.
     */
    public static class Columns {
        public static final String ICON = "icon";
        public static final String CATEGORY_ID = "categoryId";
        public static final String CATEGORY_NAME = "categoryName";
    }
}
