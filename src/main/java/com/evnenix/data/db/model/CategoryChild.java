/*
 * A child category entry with a facet count, tied to a Category parent and a PreCategory parent by
 * two foreign key columns that cascade on delete. As a search child it hides its icon, uses the
 * category name as its title and hands the counted title to a formatting helper. Parcelling writes
 * the parents as nested parcelables after the scalar fields.
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.evnenix.util.FormatUtil;

@Table(name = "categoryChildrens")
public class CategoryChild extends Model implements SearchChild, Parcelable {

    @Column(name = Columns.CATEGORY_ID, index = true)
    @Expose
    public String categoryId;

    @Column(name = Columns.CATEGORY_NAME)
    @Expose
    public String categoryName;

    @Column(name = Columns.FACET_COUNT)
    @Expose
    public int facetCount;

    /**
     * Deleting the referenced Category row removes this row as well, and the same holds for
     * PreCategory below.
     */
    @Column(name = Columns.CATEGORY, onDelete = Column.ForeignKeyAction.CASCADE)
    public Category category;

    @Column(name = Columns.PRE_CATEGORY, onDelete = Column.ForeignKeyAction.CASCADE)
    public PreCategory preCategory;

    @Override
    public boolean isIconVisible() {
        return false;
    }

    @Override
    public String getTitle() {
        return categoryName;
    }

    @Override
    public String getTitleWithCount() {
        return FormatUtil.formatCategoryChild(this);
    }

    public CategoryChild() {
    }

    /**
     * Facet count stays zero and both parents stay null.
     */
    public CategoryChild(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, name, count, category, preCategory, and it must match the Parcel
        // constructor. A nested Category carries only its icon, id and name.
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeInt(this.facetCount);
        dest.writeParcelable(this.category, 0);
        dest.writeParcelable(this.preCategory, 0);
    }

    protected CategoryChild(Parcel in) {
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.facetCount = in.readInt();
        // Each parent is read with its own class loader, and a parent written as null comes back
        // null.
        this.category = in.readParcelable(Category.class.getClassLoader());
        this.preCategory = in.readParcelable(PreCategory.class.getClassLoader());
    }

    public static final Parcelable.Creator<CategoryChild> CREATOR = new Parcelable.Creator<CategoryChild>() {
        @Override
        public CategoryChild createFromParcel(Parcel source) {
            return new CategoryChild(source);
        }

        @Override
        public CategoryChild[] newArray(int size) {
            return new CategoryChild[size];
        }
    };

    /**
     * Column names shared by the field annotations and the parent's child lookup.
     */
    public static class Columns {
        public static final String CATEGORY_ID = "categoryId";
        public static final String CATEGORY_NAME = "categoryName";
        public static final String FACET_COUNT = "facetCount";
        public static final String CATEGORY = "category";
        public static final String PRE_CATEGORY = "preCategory";
    }

}
