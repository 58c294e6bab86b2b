/*
 * Parcelable holder for one scenario action with type, label, data and text strings;
 * RecommendAiReplies carries a typed list of these.
 */
package com.evnenix.data.api.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * シナリオのアクションデータ
 */
@SuppressWarnings("CanBeFinal")
public class RecommendAiActions implements Parcelable {

    /**
     * ボタンのタイプ
     */
    public String type;

    /**
     * ボタンのラベル
     */
    public String label;

    public String data;

    public String text;

    public static final Parcelable.Creator<RecommendAiActions> CREATOR =
            new Parcelable.Creator<RecommendAiActions>() {
        @Override
        public RecommendAiActions createFromParcel(Parcel source) {
            return new RecommendAiActions(source);
        }

        @Override
        public RecommendAiActions[] newArray(int size) {
            return new RecommendAiActions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings are written in declaration order, and the Parcel constructor reads them
        // back in exactly this order, so reordering either side scrambles the fields.
        dest.writeString(this.type);
        dest.writeString(this.label);
        dest.writeString(this.data);
        dest.writeString(this.text);
    }

    /**
     * Empty constructor kept beside the Parcel one, so an instance can be created blank and filled
     * field by field.
     */
    public RecommendAiActions() {

    }

    protected RecommendAiActions(Parcel in) {
        this.type = in.readString();
        this.label = in.readString();
        this.data = in.readString();
        this.text = in.readString();
    }
}
