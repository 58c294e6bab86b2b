/*
 * Carries one SKU of a product, with its color, size, stock and flags, between Android components
 * as a Parcelable. id and stock are boxed types written with writeValue, so a null value comes
 * back as null instead of becoming zero. colorSelected is not written to the Parcel, so a restored
 * Sku has it false.
 */
package com.evnenix.data.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Sku implements Parcelable {
    public static final Creator<Sku> CREATOR = new Creator<Sku>() {
        @Override
        public Sku createFromParcel(Parcel in) {
            return new Sku(in);
        }

        @Override
        public Sku[] newArray(int size) {
            return new Sku[size];
        }
    };

    public Long id;
    public String imageUrl;
    public String color;
    public String size;
    public Integer stock;
    public boolean favRegistered;
    public boolean announcesRegistered;
    public boolean preSales;
    public String scheduledArrivalDate;
    public boolean restockRegistered;
    public boolean stockNonCooperation;
    public boolean favoriteFlg;
    public String colorCode;

    public boolean colorSelected;

    public Sku() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the value, which lets readValue later return either
        // null or a boxed Long.
        dest.writeValue(this.id);
        dest.writeString(this.imageUrl);
        dest.writeString(this.color);
        dest.writeString(this.size);
        // stock is boxed, so it goes through writeValue like id; writeInt would fail on null
        // during unboxing.
        dest.writeValue(this.stock);
        dest.writeByte(this.favRegistered ? (byte) 1 : (byte) 0);
        dest.writeByte(this.announcesRegistered ? (byte) 1 : (byte) 0);
        dest.writeByte(this.preSales ? (byte) 1 : (byte) 0);
        dest.writeString(this.scheduledArrivalDate);
        dest.writeByte(this.restockRegistered ? (byte) 1 : (byte) 0);
        dest.writeByte(this.stockNonCooperation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.favoriteFlg ? (byte) 1 : (byte) 0);
        dest.writeString(this.colorCode);
    }

    // Reads in the same order writeToParcel writes, so the two methods must change together.
    protected Sku(Parcel in) {
        // readValue returns the object recorded by writeValue, and the cast matches the Long
        // written for id; the same holds for the Integer stock below.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.imageUrl = in.readString();
        this.color = in.readString();
        this.size = in.readString();
        this.stock = (Integer) in.readValue(Integer.class.getClassLoader());
        this.favRegistered = in.readByte() != 0;
        this.announcesRegistered = in.readByte() != 0;
        this.preSales = in.readByte() != 0;
        this.scheduledArrivalDate = in.readString();
        this.restockRegistered = in.readByte() != 0;
        this.stockNonCooperation = in.readByte() != 0;
        this.favoriteFlg = in.readByte() != 0;
        this.colorCode = in.readString();
    }
}
