/*
 * Parcelable holder for one column of a reply: title, text, thumbnail image URL, link URL and a
 * nested RecommendAiOptions. RecommendAiReplies stores a typed list of these and rebuilds them
 * through CREATOR.
 */
package com.evnenix.data.api.chat;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("CanBeFinal")
public class RecommendAiColumns implements Parcelable {

    public String title;

    public String text;

    public String thumbnailImageUrl;

    public RecommendAiOptions options;

    public String linkUrl;

    public static final Parcelable.Creator<RecommendAiColumns> CREATOR =
            new Parcelable.Creator<RecommendAiColumns>() {
        @Override
        public RecommendAiColumns createFromParcel(Parcel source) {
            return new RecommendAiColumns(source);
        }

        @Override
        public RecommendAiColumns[] newArray(int size) {
            return new RecommendAiColumns[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.thumbnailImageUrl);
        // linkUrl is written before options even though the fields are declared the other way
        // round; the Parcel constructor follows this written order, not the declaration order.
        dest.writeString(this.linkUrl);
        dest.writeParcelable(this.options, flags);
    }

    public RecommendAiColumns() {

    }

    protected RecommendAiColumns(Parcel in) {
        this.title = in.readString();
        this.text = in.readString();
        this.thumbnailImageUrl = in.readString();
        this.linkUrl = in.readString();
        // Read last to match writeToParcel; the RecommendAiOptions class loader lets
        // readParcelable find that class's CREATOR.
        this.options = in.readParcelable(RecommendAiOptions.class.getClassLoader());
    }
}
