/*
 * Parcelable order line holding a nested Sku, display strings and two flags. select defaults to
 * true and empty defaults to false.
 */
package com.evnenix.data.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderItem implements Parcelable {
    public Sku sku;
    public String name;
    public String price;
    public String brandName;
    public boolean select = true;
    public boolean empty = false;

    public static final Parcelable.Creator<OrderItem> CREATOR = new Parcelable.Creator<OrderItem>() {
        public OrderItem createFromParcel(Parcel source) {
            return new OrderItem(source);
        }

        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name, sku, price, brandName and then select. empty is not written, so an
        // unparcelled copy always has empty at its default of false.
        dest.writeString(this.name);
        dest.writeParcelable(this.sku, 0);
        dest.writeString(this.price);
        dest.writeString(this.brandName);
        dest.writeByte((byte) (this.select ? 1 : 0));
    }

    public OrderItem() {
    }

    protected OrderItem(Parcel in) {
        this.name = in.readString();
        // Sku's class loader lets the nested Parcelable be unmarshalled. This read must stay
        // second to match the write order.
        this.sku = in.readParcelable(Sku.class.getClassLoader());
        this.price = in.readString();
        this.brandName = in.readString();
        this.select = in.readByte() != 0;
    }
}
