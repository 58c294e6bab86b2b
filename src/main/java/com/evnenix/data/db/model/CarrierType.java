/*
 * A plain parcelable value with a code, a name and an image URL; unlike the neighbouring models it
 * is not a database table row. Fields are written and read in the same order (code, name, image
 * URL), so adding a field means changing writeToParcel and the Parcel constructor together.
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CarrierType implements Parcelable {
    public String code;
    public String name;
    public String imageUrl;


    public CarrierType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
    }

    protected CarrierType(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.imageUrl = in.readString();
    }

    public static final Parcelable.Creator<CarrierType> CREATOR = new Parcelable.Creator<CarrierType>() {
        @Override
        public CarrierType createFromParcel(Parcel source) {
            return new CarrierType(source);
        }

        @Override
        public CarrierType[] newArray(int size) {
            return new CarrierType[size];
        }
    };
}
