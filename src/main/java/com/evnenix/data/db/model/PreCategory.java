/*
 * Maps a category to the pre_categories table using the icon, id and name inherited from
 * BaseCategory. It serves as a search group with a visible icon. Its children are CategoryChild
 * rows linked through their preCategory column, loaded once on demand.
 */
package com.evnenix.data.db.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Table;

import java.util.List;

@Table(name = "pre_categories")
public class PreCategory extends BaseCategory implements Parcelable, SearchGroup {

    public PreCategory() {
        super();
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
    public String getTitle(final Context context) {
        return categoryName;
    }

    /**
     * Cache filled by getChild. It is not part of the Parcel.
     */
    public List<CategoryChild> childCategories;

    /**
     * Queries the CategoryChild rows whose preCategory column references this row, but only while
     * childCategories is null. After that it keeps returning the cached list.
     */
    @Override
    public List<CategoryChild> getChild() {
        if (childCategories == null) {
            childCategories = getMany(CategoryChild.class, "preCategory");
        }
        return childCategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes icon, id and name. The Parcel constructor reads them back in that order.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
    }

    protected PreCategory(final Parcel in) {
        this.icon = in.readString();
        this.categoryId = in.readString();
        this.categoryName = in.readString();
    }

    /**
     * Typed as a Creator of BaseCategory, but each object it builds from a Parcel is a
     * PreCategory.
     */
    public static final Creator<BaseCategory> CREATOR = new Creator<BaseCategory>() {
        @Override
        public BaseCategory createFromParcel(final Parcel source) {
            return new PreCategory(source);
        }

        @Override
        public BaseCategory[] newArray(final int size) {
            return new BaseCategory[size];
        }
    };
}
