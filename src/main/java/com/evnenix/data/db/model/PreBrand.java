/*
 * Maps a brand to the preBrandMasters table using the icon, id and name inherited from BaseBrand.
 * It serves as a search group with a visible icon. Its children are BrandChild rows linked through
 * their preBrand column, loaded once on demand.
 */
package com.evnenix.data.db.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Table;

import java.util.List;

@Table(name = "preBrandMasters")
public class PreBrand extends BaseBrand implements Parcelable, SearchGroup {

    public PreBrand() {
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
        return brandName;
    }

    /**
     * Cache filled by getChild. It is not part of the Parcel.
     */
    public List<BrandChild> childBrands;

    /**
     * Queries the BrandChild rows whose preBrand column references this row, but only while the
     * cache is null. Later calls return that same list even if the table changes.
     */
    @Override
    public List<BrandChild> getChild() {
        if (childBrands == null) {
            childBrands = getMany(BrandChild.class, "preBrand");
        }
        return childBrands;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes icon, id and name. The Parcel constructor reads the same order.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.brandId);
        dest.writeString(this.brandName);
    }

    protected PreBrand(final Parcel in) {
        this.icon = in.readString();
        this.brandId = in.readString();
        this.brandName = in.readString();
    }

    public static final Creator<PreBrand> CREATOR = new Creator<PreBrand>() {
        @Override
        public PreBrand createFromParcel(final Parcel source) {
            return new PreBrand(source);
        }

        @Override
        public PreBrand[] newArray(final int size) {
            return new PreBrand[size];
        }
    };
}
