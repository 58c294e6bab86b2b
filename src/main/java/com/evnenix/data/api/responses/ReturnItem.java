/*
 * Carries one item in a return flow between Android components as a Parcelable, with its order id,
 * name, image, two price fields, sku, color, size and brand. Parcel data has no field names, so
 * writeToParcel and the Parcel constructor must list the fields in the same order; that shared
 * order is the only way each read finds its value.
 */
package com.evnenix.data.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("WeakerAccess")
public class ReturnItem implements Parcelable {
    public static final Creator<ReturnItem> CREATOR = new Creator<ReturnItem>() {
        @Override
        public ReturnItem createFromParcel(Parcel in) {
            return new ReturnItem(in);
        }

        @Override
        public ReturnItem[] newArray(int size) {
            return new ReturnItem[size];
        }
    };

    public String orderId;
    public String name;
    public String imageUrl;
    public int price;
    public int priceTax;
    public int sku;
    public String color;
    public String size;
    public String brandName;

    public ReturnItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.price);
        dest.writeInt(this.priceTax);
        dest.writeInt(this.sku);
        dest.writeString(this.color);
        dest.writeString(this.size);
        dest.writeString(this.brandName);
    }

    /**
     * Reads in the same order writeToParcel writes. A field added to one method but not the other
     * shifts every later value, for example putting the price into priceTax.
     */
    protected ReturnItem(Parcel in) {
        this.orderId = in.readString();
        this.name = in.readString();
        this.imageUrl = in.readString();
        this.price = in.readInt();
        this.priceTax = in.readInt();
        this.sku = in.readInt();
        this.color = in.readString();
        this.size = in.readString();
        this.brandName = in.readString();
    }
}
