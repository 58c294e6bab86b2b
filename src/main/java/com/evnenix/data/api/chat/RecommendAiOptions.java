/*
 * Parcelable holder for option data attached to a reply or a column: six strings followed by the
 * isCoorde flag. RecommendAiReplies and RecommendAiColumns both nest one of these through
 * writeParcelable, and the CREATOR rebuilds it from the same field order.
 */
package com.evnenix.data.api.chat;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("CanBeFinal")
public class RecommendAiOptions implements Parcelable {

    public String type;

    public String label;

    public String data;

    public String text;

    public String buttonType;

    public String id;

    public boolean isCoorde;

    public static final Parcelable.Creator<RecommendAiOptions> CREATOR =
            new Parcelable.Creator<RecommendAiOptions>() {
        @Override
        public RecommendAiOptions createFromParcel(Parcel source) {
            return new RecommendAiOptions(source);
        }

        @Override
        public RecommendAiOptions[] newArray(int size) {
            return new RecommendAiOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.label);
        dest.writeString(this.data);
        dest.writeString(this.text);
        dest.writeString(this.buttonType);
        dest.writeString(this.id);
        // The flag goes out as one byte, 1 for true and 0 for false, and it must stay the last
        // value written so the reader meets it last.
        dest.writeByte(this.isCoorde ? (byte) 1 : (byte) 0);
    }

    public RecommendAiOptions() {

    }

    protected RecommendAiOptions(Parcel in) {
        this.type = in.readString();
        this.label = in.readString();
        this.data = in.readString();
        this.text = in.readString();
        this.buttonType = in.readString();
        this.id = in.readString();
        // Any nonzero byte reads as true, so a written 1 comes back as true and a 0 as false.
        this.isCoorde = in.readByte() != 0;
    }
}
