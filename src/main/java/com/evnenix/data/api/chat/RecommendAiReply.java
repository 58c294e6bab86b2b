/*
 * Parcelable wrapper holding a single RecommendAiProceedScenarioResponse, which links
 * PostChatRecommendAiResponse to the list of replies.
 */
package com.evnenix.data.api.chat;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("CanBeFinal")
public class RecommendAiReply implements Parcelable {

    public RecommendAiProceedScenarioResponse proceedScenarioResponse;

    public static final Parcelable.Creator<RecommendAiReply> CREATOR = new Parcelable.Creator<RecommendAiReply>() {
        @Override
        public RecommendAiReply createFromParcel(Parcel source) {
            return new RecommendAiReply(source);
        }

        @Override
        public RecommendAiReply[] newArray(int size) {
            return new RecommendAiReply[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested response is written with its class name, and the constructor passes that
        // class's loader so readParcelable can rebuild it, or return null if null was written.
        dest.writeParcelable(this.proceedScenarioResponse, flags);
    }

    public RecommendAiReply() {

    }

    protected RecommendAiReply(Parcel in) {
        this.proceedScenarioResponse = in.readParcelable(RecommendAiProceedScenarioResponse.class.getClassLoader());
    }
}
