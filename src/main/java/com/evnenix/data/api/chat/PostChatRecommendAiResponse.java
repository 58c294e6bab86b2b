/*
 * Parcelable response holding a log sequence number, a latency, a scenario id and a nested
 * RecommendAiReply. writeToParcel and the Parcel constructor handle these four fields in the same
 * order. The reply is written as a nested Parcelable, so its own CREATOR rebuilds the chain of
 * RecommendAiReply, RecommendAiProceedScenarioResponse and RecommendAiReplies.
 */
package com.evnenix.data.api.chat;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("CanBeFinal")
public class PostChatRecommendAiResponse implements Parcelable {

    public String logSequenceNumber;

    public int latency;

    public String scenarioId;

    public RecommendAiReply reply;

    public static final Parcelable.Creator<PostChatRecommendAiResponse> CREATOR =
            new Parcelable.Creator<PostChatRecommendAiResponse>() {
        @Override
        public PostChatRecommendAiResponse createFromParcel(Parcel source) {
            return new PostChatRecommendAiResponse(source);
        }

        @Override
        public PostChatRecommendAiResponse[] newArray(int size) {
            return new PostChatRecommendAiResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.logSequenceNumber);
        dest.writeInt(this.latency);
        dest.writeString(this.scenarioId);
        dest.writeParcelable(this.reply, flags);
    }

    public PostChatRecommendAiResponse() {

    }

    protected PostChatRecommendAiResponse(Parcel in) {
        this.logSequenceNumber = in.readString();
        this.latency = in.readInt();
        this.scenarioId = in.readString();
        // Passing RecommendAiReply's class loader lets readParcelable find that class's CREATOR; a
        // null reply written by writeParcelable comes back as null.
        this.reply = in.readParcelable(RecommendAiReply.class.getClassLoader());
    }
}
