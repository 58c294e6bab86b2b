/*
 * Shared columns for brand rows: an icon, an indexed brand id and a brand name, all exposed to
 * Gson serialization. Subclasses supply the table.
 */
package com.evnenix.data.db.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.google.gson.annotations.Expose;

public abstract class BaseBrand extends Model {

    @Column(name = Columns.ICON)
    @Expose
    public String icon;

    @Column(name = Columns.BRAND_ID, index = true)
    @Expose
    public String brandId;

    @Column(name = Columns.BRAND_NAME)
    @Expose
    public String brandName;

    /**
     * Column name constants used by the field annotations and by queries.
     */
    public static class Columns {
        public static final String ICON = "icon";
        public static final String BRAND_ID = "brandId";
        public static final String BRAND_NAME = "brandName";
    }
}
