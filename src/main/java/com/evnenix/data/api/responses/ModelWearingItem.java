/*
 * Parcelable holder for an item name and a stock status string, rebuilt from a Parcel through
 * CREATOR.
 */
package com.evnenix.data.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelWearingItem implements Parcelable {
    public String itemName;
    public String stockStatus;

    public static final Parcelable.Creator<ModelWearingItem> CREATOR = new Parcelable.Creator<ModelWearingItem>() {
        public ModelWearingItem createFromParcel(Parcel source) {
            return new ModelWearingItem(source);
        }

        public ModelWearingItem[] newArray(int size) {
            return new ModelWearingItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel fields are positional, so itemName must be written first and stockStatus second,
        // matching the read order in the Parcel constructor.
        dest.writeString(this.itemName);
        dest.writeString(this.stockStatus);
    }

    public ModelWearingItem() {
    }

    /**
     * Called by CREATOR. It reads the strings in exactly the order writeToParcel wrote them.
     */
    protected ModelWearingItem(Parcel in) {
        this.itemName = in.readString();
        this.stockStatus = in.readString();
    }
}
