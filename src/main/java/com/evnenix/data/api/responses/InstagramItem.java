/*
 * Parcelable item link inside an Instagram entry: an item id, an image URL and a name.
 */
package com.evnenix.data.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

public class InstagramItem implements Parcelable {
    public Long itemId;
    public String itemImageUrl;
    public String itemName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null itemId goes through the parcel as
        // null, where writeLong would need a non-null value to unbox.
        dest.writeValue(this.itemId);
        dest.writeString(this.itemImageUrl);
        dest.writeString(this.itemName);
    }

    public InstagramItem() {
    }

    protected InstagramItem(Parcel in) {
        // readValue returns an Object, which is cast back to Long; it returns null when null was
        // written.
        this.itemId = (Long) in.readValue(Long.class.getClassLoader());
        this.itemImageUrl = in.readString();
        this.itemName = in.readString();
    }

    public static final Parcelable.Creator<InstagramItem> CREATOR = new Parcelable.Creator<InstagramItem>() {
        @Override
        public InstagramItem createFromParcel(Parcel source) {
            return new InstagramItem(source);
        }

        @Override
        public InstagramItem[] newArray(int size) {
            return new InstagramItem[size];
        }
    };
}
