/*
 * Holds one recommended item's brand name, item name, thumbnail URL, id and a flag, and carries it
 * between Android components as a Parcel; it is not an ActiveAndroid model, so nothing here is
 * stored in the database. A Parcel has no field names, so writeToParcel and the Parcel constructor
 * must handle the fields in the same order.
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendItem implements Parcelable {

    public String blandName;
    public String itemName;
    public String thumbnailImageUrl;
    public Long itemId;
    public boolean isCoorde;

    public RecommendItem() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.blandName);
        dest.writeString(this.itemName);
        dest.writeString(this.thumbnailImageUrl);
        // writeValue records a type tag, so a null itemId comes back as null, which writeLong
        // could not express.
        dest.writeValue(this.itemId);
        // The boolean goes as one byte, 1 or 0, and reading treats any nonzero byte as true.
        dest.writeByte(isCoorde ? (byte) 1 : (byte) 0);
    }

    protected RecommendItem(Parcel in) {
        blandName = in.readString();
        itemName = in.readString();
        thumbnailImageUrl = in.readString();
        itemId = (Long) in.readValue(Long.class.getClassLoader());
        isCoorde = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RecommendItem> CREATOR = new Parcelable.Creator<RecommendItem>() {
        public RecommendItem createFromParcel(Parcel source) {
            return new RecommendItem(source);
        }

        public RecommendItem[] newArray(int size) {
            return new RecommendItem[size];
        }
    };

}
