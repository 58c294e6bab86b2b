/*
 * Parcelable set of four notification toggles. Each toggle defaults to true when built with the
 * no-argument constructor.
 */
package com.evnenix.data.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

public class Notification implements Parcelable {
    public boolean announcement = true;
    public boolean shipment = true;
    public boolean present = true;
    public boolean plan = true;

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel source) {
            return new Notification(source);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is stored as one byte, 1 for true and 0 for false, in the fixed order
        // announcement, shipment, present, plan.
        dest.writeByte(announcement ? (byte) 1 : (byte) 0);
        dest.writeByte(shipment ? (byte) 1 : (byte) 0);
        dest.writeByte(present ? (byte) 1 : (byte) 0);
        dest.writeByte(plan ? (byte) 1 : (byte) 0);
    }

    public Notification() {
    }

    protected Notification(Parcel in) {
        // Any non-zero byte reads as true. The reads must follow the same order as writeToParcel,
        // or the flags would be swapped between fields.
        this.announcement = in.readByte() != 0;
        this.shipment = in.readByte() != 0;
        this.present = in.readByte() != 0;
        this.plan = in.readByte() != 0;
    }
}
