/*
 * Maps rows of the ActiveAndroid table "reservedBrandMasters" to brands with an id and a name,
 * shows each one as a SearchChild entry and lets it pass between components as a Parcel.
 * newInstanceAllSelection builds an unsaved placeholder whose empty id stands for all brands, and
 * isAllSelection recognises it by that empty id. The @Expose marks let Gson include both fields
 * when it is set to honour them.
 */
package com.evnenix.data.db.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.evnenix.R;

@Table(name = "reservedBrandMasters")
public class ReservedBrand extends Model implements Parcelable, SearchChild {

    @Column(index = true, name = Columns.BRAND_ID)
    @Expose
    public String brandId;

    @Column(name = Columns.BRAND_NAME)
    @Expose
    public String brandName;

    public ReservedBrand() {
        super();
    }

    /**
     * The name comes from a string resource, so a Context is required; the object is not saved
     * here.
     */
    public static ReservedBrand newInstanceAllSelection(Context context) {
        ReservedBrand brand = new ReservedBrand();
        brand.brandId = "";
        brand.brandName = context.getString(R.string.search_reserved_all);
        return brand;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a brand whose id was never set also
     * counts as the all-brands entry.
     */
    public boolean isAllSelection() {
        return TextUtils.isEmpty(brandId);
    }

    public static class Columns {
        public static final String BRAND_ID = "brandId";
        public static final String BRAND_NAME = "brandName";
    }

    @Override
    public String getTitle() {
        return brandName;
    }

    @Override
    public String getTitleWithCount() {
        return brandName;
    }

    @Override
    public boolean isIconVisible() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brandId);
        dest.writeString(this.brandName);
    }

    protected ReservedBrand(Parcel in) {
        this.brandId = in.readString();
        this.brandName = in.readString();
    }

    public static final Parcelable.Creator<ReservedBrand> CREATOR = new Parcelable.Creator<ReservedBrand>() {
        public ReservedBrand createFromParcel(Parcel source) {
            return new ReservedBrand(source);
        }

        public ReservedBrand[] newArray(int size) {
            return new ReservedBrand[size];
        }
    };
}
