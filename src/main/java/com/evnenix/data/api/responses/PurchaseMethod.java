/*
 * Parcelable card choice made up of a plan-payment flag, a nullable subCardId, and card number and
 * expiry strings. It is rebuilt through CREATOR.
 */
package com.evnenix.data.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseMethod implements Parcelable {
    public boolean planPaymentFlg;
    public Long subCardId;
    public String cardNo;
    public String limitYear;
    public String limitMonth;

    public static final Parcelable.Creator<PurchaseMethod> CREATOR = new Parcelable.Creator<PurchaseMethod>() {
        public PurchaseMethod createFromParcel(Parcel source) {
            return new PurchaseMethod(source);
        }

        public PurchaseMethod[] newArray(int size) {
            return new PurchaseMethod[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(planPaymentFlg ? (byte) 1 : (byte) 0);
        // writeValue stores a type tag together with the value, so a null subCardId survives the
        // round trip; writeLong could not represent null.
        dest.writeValue(this.subCardId);
        dest.writeString(this.cardNo);
        dest.writeString(this.limitYear);
        dest.writeString(this.limitMonth);
    }

    public PurchaseMethod() {
    }

    protected PurchaseMethod(Parcel in) {
        this.planPaymentFlg = in.readByte() != 0;
        // readValue returns Object, which is cast back to Long, and null stays null. Every read
        // must follow the order of writeToParcel.
        this.subCardId = (Long) in.readValue(Long.class.getClassLoader());
        this.cardNo = in.readString();
        this.limitYear = in.readString();
        this.limitMonth = in.readString();
    }
}
