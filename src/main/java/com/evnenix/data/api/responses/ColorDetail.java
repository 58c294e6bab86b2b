/*
 * Parcelable details for one color group: its id, a brand id, a list of stocked-out size sets and
 * a flag for displaying a recommend link.
 */
package com.evnenix.data.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ColorDetail implements Parcelable {
    public List<String> stockoutSizeSets;
    public int colorGroupId;
    public String brandId;
    public boolean isDisplayRecommendLink;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order differs from declaration order: flag byte, color group id, string list,
        // brand id. The Parcel constructor follows this written order.
        dest.writeByte(this.isDisplayRecommendLink ? (byte) 1 : (byte) 0);
        dest.writeInt(this.colorGroupId);
        dest.writeStringList(this.stockoutSizeSets);
        dest.writeString(this.brandId);
    }

    public ColorDetail() {
    }

    protected ColorDetail(Parcel in) {
        this.isDisplayRecommendLink = in.readByte() != 0;
        this.colorGroupId = in.readInt();
        // createStringArrayList returns a new list, or null when a null list was written.
        this.stockoutSizeSets = in.createStringArrayList();
        this.brandId = in.readString();
    }

    public static final Parcelable.Creator<ColorDetail> CREATOR = new Parcelable.Creator<ColorDetail>() {
        @Override
        public ColorDetail createFromParcel(Parcel source) {
            return new ColorDetail(source);
        }

        @Override
        public ColorDetail[] newArray(int size) {
            return new ColorDetail[size];
        }
    };
}
