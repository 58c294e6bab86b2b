/*
 * Maps a men's brand to the menBrands table using the icon, id and name inherited from BaseBrand.
 * It serves as a search group with a visible icon and its child brands. The children are loaded on
 * demand from MenBrandChild rows that reference this brand.
 */
package com.evnenix.data.db.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Table;

import java.util.List;

@Table(name = "menBrands")
public class MenBrand extends BaseBrand implements Parcelable, SearchGroup {

    public MenBrand() {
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
     * Cache filled by getChild. It is not written to the Parcel.
     */
    public List<MenBrandChild> childBrands;

    /**
     * Queries the MenBrandChild rows whose menBrand column points at this row, but only while the
     * cache is null. Later calls return the same list, so later database changes are not seen.
     */
    @Override
    public List<MenBrandChild> getChild() {
        if (childBrands == null) {
            childBrands = getMany(MenBrandChild.class, MenBrandChild.Columns.MEN_BRAND);
        }
        return childBrands;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes icon, id and name. The Parcel constructor reads them back in the same order.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.brandId);
        dest.writeString(this.brandName);
    }

    protected MenBrand(final Parcel in) {
        this.icon = in.readString();
        this.brandId = in.readString();
        this.brandName = in.readString();
    }

    public static final Creator<MenBrand> CREATOR = new Creator<MenBrand>() {
        @Override
        public MenBrand createFromParcel(final Parcel source) {
            return new MenBrand(source);
        }

        @Override
        public MenBrand[] newArray(final int size) {
            return new MenBrand[size];
        }
    };
}
