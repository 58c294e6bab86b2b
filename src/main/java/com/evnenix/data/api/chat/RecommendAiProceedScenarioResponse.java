/*
 * Parcelable wrapper around the list of RecommendAiReplies for a proceeded scenario.
 * RecommendAiReply nests this object, and this object in turn parcels each reply in the list.
 */
package com.evnenix.data.api.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("CanBeFinal")
public class RecommendAiProceedScenarioResponse implements Parcelable {

    public List<RecommendAiReplies> replies;

    public static final Parcelable.Creator<RecommendAiProceedScenarioResponse> CREATOR =
            new Parcelable.Creator<RecommendAiProceedScenarioResponse>() {
        @Override
        public RecommendAiProceedScenarioResponse createFromParcel(Parcel source) {
            return new RecommendAiProceedScenarioResponse(source);
        }

        @Override
        public RecommendAiProceedScenarioResponse[] newArray(int size) {
            return new RecommendAiProceedScenarioResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element together with its class name, so the reader needs a class
        // loader that can resolve RecommendAiReplies.
        dest.writeList(this.replies);
    }

    public RecommendAiProceedScenarioResponse() {

    }

    protected RecommendAiProceedScenarioResponse(Parcel in) {
        // The list is created before readList because readList only appends into an existing list;
        // a null list written on the other side therefore reads back as an empty list.
        this.replies = new ArrayList<>();
        in.readList(this.replies, RecommendAiReplies.class.getClassLoader());
    }
}
