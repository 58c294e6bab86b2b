/*
 * Parcelable code and name pair, exposed as a key and a value through getKey and getValue.
 * Delivery receives its date and time choices as lists of these.
 */
package com.evnenix.data.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unused", "CanBeFinal"})
public class CodeName implements Parcelable {
    public String code;
    public String name;

    public String getKey() {
        return this.code;
    }

    public String getValue() {
        return this.name;
    }

    public CodeName() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // code is written before name, and the Parcel constructor reads them in the same order.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected CodeName(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Creator<CodeName> CREATOR = new Creator<CodeName>() {
        @Override
        public CodeName createFromParcel(Parcel source) {
            return new CodeName(source);
        }

        @Override
        public CodeName[] newArray(int size) {
            return new CodeName[size];
        }
    };
}
