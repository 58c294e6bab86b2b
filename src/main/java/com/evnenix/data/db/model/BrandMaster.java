/*
 * A brand master row holding a numeric id, a brand name and an icon, parcelable for passing
 * between components. The id field is stored in the indexed column named brandId.
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;

@Table(name = "brandMasters")
public class BrandMaster extends Model implements Parcelable {

    /**
     * Boxed, so it may be null, which is why it is parcelled with writeValue rather than writeInt.
     */
    @Column(name = Columns.BRAND_ID, index = true)
    @Expose
    public Integer id;

    @Column(name = Columns.BRAND_NAME)
    @Expose
    public String brandName;

    @Column(name = Columns.ICON)
    @Expose
    public String icon;


    public BrandMaster() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is icon, id, name, which differs from the field order; the constructor
        // reads in exactly this order.
        dest.writeString(this.icon);
        dest.writeValue(this.id);
        dest.writeString(this.brandName);
    }

    protected BrandMaster(Parcel in) {
        this.icon = in.readString();
        // readValue returns an Object that is cast back to Integer, and a written null reads back
        // as null.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.brandName = in.readString();
    }

    public static final Parcelable.Creator<BrandMaster> CREATOR = new Parcelable.Creator<BrandMaster>() {
        @Override
        public BrandMaster createFromParcel(Parcel source) {
            return new BrandMaster(source);
        }

        @Override
        public BrandMaster[] newArray(int size) {
            return new BrandMaster[size];
        }
    };


    public static class Columns {
        public static final String BRAND_ID = "brandId";
        public static final String BRAND_NAME = "brandName";
        public static final String ICON = "icon";
    }
}
