/*
 * Holds three int positions, named size, colour and item index, and parcels them so they can be
 * passed between components. All three start at 0 when the no-arg constructor is used.
 */
package com.evnenix.data.parcels;

import android.os.Parcel;
import android.os.Parcelable;

public class StyleItemSelectIndex implements Parcelable {
    private int sizeIndex;
    private int colorIndex;
    private int itemIndex;

    public int getSizeIndex() {
        return sizeIndex;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setSizeIndex(int sizeIndex) {
        this.sizeIndex = sizeIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is colour, then size, then item, which is not the declaration order. The
        // Parcel constructor reads in this same order, so swapping either side would exchange
        // colorIndex and sizeIndex.
        dest.writeInt(this.colorIndex);
        dest.writeInt(this.sizeIndex);
        dest.writeInt(this.itemIndex);
    }

    public StyleItemSelectIndex() {
    }

    protected StyleItemSelectIndex(Parcel in) {
        this.colorIndex = in.readInt();
        this.sizeIndex = in.readInt();
        this.itemIndex = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<StyleItemSelectIndex> CREATOR = new Creator<StyleItemSelectIndex>() {
        @Override
        public StyleItemSelectIndex createFromParcel(Parcel source) {
            return new StyleItemSelectIndex(source);
        }

        @Override
        public StyleItemSelectIndex[] newArray(int size) {
            return new StyleItemSelectIndex[size];
        }
    };
}
