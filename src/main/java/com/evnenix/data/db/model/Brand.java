/*
 * Brand rows from the brands table, shown as search groups with a visible icon and the brand name
 * as title. Children are BrandChild rows whose brand column points at this row; they are loaded
 * lazily and cached. Parcelling carries only the three base fields, so a copy read from a parcel
 * starts with no cached children.
 */
package com.evnenix.data.db.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Table;

import java.util.List;

@Table(name = "brands")
public class Brand extends BaseBrand implements SearchGroup, Parcelable {

    public List<BrandChild> childBrands;

    @Override
    public List<BrandChild> getChild() {
        // The first call queries the database. Later calls return the same list, so children saved
        // after that are not seen until the field is reset.
        if (childBrands == null) {
            childBrands = getMany(BrandChild.class, BrandChild.Columns.BRAND);
        }
        return childBrands;
    }

    @Override
    public String getIconUrl() {
        return icon;
    }

    @Override
    public boolean isIconVisible() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return brandName;
    }


    public Brand() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.brandId);
        dest.writeString(this.brandName);
    }

    protected Brand(Parcel in) {
        this.icon = in.readString();
        this.brandId = in.readString();
        this.brandName = in.readString();
    }

    public static final Parcelable.Creator<Brand> CREATOR = new Parcelable.Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel source) {
            return new Brand(source);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };
}
