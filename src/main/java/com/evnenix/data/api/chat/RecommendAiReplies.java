/*
 * Parcelable holder for one reply in a proceeded scenario: type, title, text, alternative text, a
 * list of RecommendAiColumns, a thumbnail URL, a RecommendAiOptions and a list of
 * RecommendAiActions. writeToParcel and the Parcel constructor walk these eight fields in
 * declaration order and hand each nested object to that type's own CREATOR.
 */
package com.evnenix.data.api.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings("CanBeFinal")
public class RecommendAiReplies implements Parcelable {

    public String type;

    public String title;

    public String text;

    public String altText;

    public List<RecommendAiColumns> columns;

    public String thumbnailImageUrl;

    public RecommendAiOptions options;

    public List<RecommendAiActions> actions;

    public static final Parcelable.Creator<RecommendAiReplies> CREATOR =
            new Parcelable.Creator<RecommendAiReplies>() {
        @Override
        public RecommendAiReplies createFromParcel(Parcel source) {
            return new RecommendAiReplies(source);
        }

        @Override
        public RecommendAiReplies[] newArray(int size) {
            return new RecommendAiReplies[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.altText);
        // writeTypedList stores no per-element class name, so the reader must name the element
        // CREATOR itself; this works because the list holds only RecommendAiColumns.
        dest.writeTypedList(this.columns);
        dest.writeString(this.thumbnailImageUrl);
        dest.writeParcelable(this.options, flags);
        dest.writeTypedList(this.actions);
    }

    public RecommendAiReplies() {

    }

    protected RecommendAiReplies(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.text = in.readString();
        this.altText = in.readString();
        // createTypedArrayList builds a new ArrayList through RecommendAiColumns.CREATOR, or
        // returns null when a null list was written.
        this.columns = in.createTypedArrayList(RecommendAiColumns.CREATOR);
        this.thumbnailImageUrl = in.readString();
        this.options = in.readParcelable(RecommendAiOptions.class.getClassLoader());
        this.actions = in.createTypedArrayList(RecommendAiActions.CREATOR);
    }
}
