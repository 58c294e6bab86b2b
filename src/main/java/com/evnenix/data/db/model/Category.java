/*
 * Category rows from the categories table, presented as search groups with a visible icon and the
 * category name as title. Child entries are CategoryChild rows whose category column points here;
 * they are fetched on first request and then cached.
 */
package com.evnenix.data.db.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Table;

import java.util.List;

@Table(name = "categories")
public class Category extends BaseCategory implements SearchGroup, Parcelable {

    public List<CategoryChild> childCategories;

    @Override
    public List<CategoryChild> getChild() {
        // Later calls reuse this list, so children saved afterwards stay hidden until the field is
        // cleared.
        if (childCategories == null) {
            childCategories = getMany(CategoryChild.class, CategoryChild.Columns.CATEGORY);
        }
        return childCategories;
    }

    @Override
    public boolean isIconVisible() {
        return true;
    }

    @Override
    public String getIconUrl() {
        return icon;
    }

    @Override
    public String getTitle(Context context) {
        return categoryName;
    }


    public Category() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only icon, id and name are parcelled. The child list is not, so a copy built from a
        // parcel starts with no children cached.
        dest.writeString(this.icon);
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
    }

    protected Category(Parcel in) {
        this.icon = in.readString();
        this.categoryId = in.readString();
        this.categoryName = in.readString();
    }

    public static final Parcelable.Creator<BaseCategory> CREATOR = new Parcelable.Creator<BaseCategory>() {
        @Override
        public BaseCategory createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public BaseCategory[] newArray(int size) {
            return new BaseCategory[size];
        }
    };
}
