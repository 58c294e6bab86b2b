/*
 * Parcelable post entry holding URLs, a model name, a date, a user name and a list of
 * InstagramItem entries. InstagramRankingResponse carries a list of these, and the CREATOR
 * rebuilds each one through the Parcel constructor.
 */
package com.evnenix.data.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Instagram implements Parcelable {
    public String schemeUrl;
    public String webUrl;
    public String modelName;
    public String date;
    public String imageUrl;
    public String profileUrl;
    public String userName;
    public List<InstagramItem> items;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Seven strings in a fixed order: modelName, imageUrl, webUrl, schemeUrl, date, profileUrl,
     * userName, followed by the items list. The Parcel constructor must read them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.modelName);
        dest.writeString(this.imageUrl);
        dest.writeString(this.webUrl);
        dest.writeString(this.schemeUrl);
        dest.writeString(this.date);
        dest.writeString(this.profileUrl);
        dest.writeString(this.userName);
        // writeList tags each element with its class name, which is why the reader passes the
        // InstagramItem class loader.
        dest.writeList(this.items);
    }

    public Instagram() {
    }

    /**
     * Reads in the written order, not in field declaration order, which begins with schemeUrl.
     */
    protected Instagram(Parcel in) {
        this.modelName = in.readString();
        this.imageUrl = in.readString();
        this.webUrl = in.readString();
        this.schemeUrl = in.readString();
        this.date = in.readString();
        this.profileUrl = in.readString();
        this.userName = in.readString();
        // readList only appends into a list, so one is created first; a null list written by
        // writeToParcel reads back as an empty list.
        this.items = new ArrayList<InstagramItem>();
        in.readList(this.items, InstagramItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<Instagram> CREATOR = new Parcelable.Creator<Instagram>() {
        @Override
        public Instagram createFromParcel(Parcel source) {
            return new Instagram(source);
        }

        @Override
        public Instagram[] newArray(int size) {
            return new Instagram[size];
        }
    };
}
