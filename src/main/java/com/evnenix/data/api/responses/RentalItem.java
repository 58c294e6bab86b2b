/*
 * Holds one rented or reserved item as received from the API and lets it pass between Android
 * components as a Parcelable. getDisplayType and the four is... checks parse orderStatus with
 * OrderStatusType.valueOf on each call. A null orderStatus therefore throws NullPointerException,
 * and an unknown name throws IllegalArgumentException, instead of returning a default.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * Parcel data carries no field names.
 */
package com.evnenix.data.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.type.OrderStatusType;

@SuppressWarnings("WeakerAccess")
public class RentalItem implements Parcelable {
    /**
     * The Android Parcel machinery calls this to rebuild items and arrays, and it hands the work
     * to the protected Parcel constructor.
     */
    public static final Creator<RentalItem> CREATOR = new Creator<RentalItem>() {
        @Override
        public RentalItem createFromParcel(Parcel in) {
            return new RentalItem(in);
        }

        @Override
        public RentalItem[] newArray(int size) {
            return new RentalItem[size];
        }
    };

    public enum ReserveStatus {
        CANCELABLE, UNCANCELABLE, AUTOCANCEL
    }

    public enum DisplayType {
        SHIPMENT, PREPARATION, RESERVE, CONFIRM, RENTAL, RETURN, NO_DISPLAY
    }

    public int id;
    public String itemName;
    public int sku;
    public int itemId;
    public String itemColor;
    public String itemSize;
    public String itemImageUrl;
    public String orderStatus;
    public String giftDays;
    public int properPrice;
    public int properPriceTax;
    public int price;
    public int priceTax;
    public int discountRate;
    public String brandName;
    public boolean returnCancelFlg;
    public String returnWay;
    public String yamatoReturnStatus;
    public String reserveStatus;
    public String reserveCancelDeadline;
    public String autoCancelTime;
    public boolean reserveFlg;

    /**
     * Items built with the no-argument constructor start selected; the Parcel constructor
     * overwrites this with the byte that writeToParcel stored.
     */
    public boolean select = true;

    /**
     * Six statuses map to display types, and the names need not match: WAIT_RETURN becomes RETURN.
     * Any other valid status becomes NO_DISPLAY.
     */
    public DisplayType getDisplayType() {
        OrderStatusType type = OrderStatusType.valueOf(orderStatus);
        if (type == OrderStatusType.SHIPMENT) {
            return DisplayType.SHIPMENT;
        } else if (type == OrderStatusType.PREPARATION) {
            return DisplayType.PREPARATION;
        } else if (type == OrderStatusType.RENTAL) {
            return DisplayType.RENTAL;
        } else if (type == OrderStatusType.WAIT_RETURN) {
            return DisplayType.RETURN;
        } else if (type == OrderStatusType.RESERVE) {
            return DisplayType.RESERVE;
        } else if (type == OrderStatusType.CONFIRM) {
            return DisplayType.CONFIRM;
        } else {
            return DisplayType.NO_DISPLAY;
        }
    }

    public String getGiftDays() {
        return giftDays;
    }

    /**
     * The four checks reparse orderStatus and defer to one OrderStatusType predicate each; for
     * example, isCancelable uses isShippable, not a predicate named after cancelling.
     */
    public boolean isCancelable() {
        return OrderStatusType.valueOf(orderStatus).isShippable();
    }

    public boolean isRentalCancelable() {
        return OrderStatusType.valueOf(orderStatus).isShipment();
    }

    public boolean isReturnCancelable() {
        return OrderStatusType.valueOf(orderStatus).isWaitReturn();
    }

    public boolean isReturnable() {
        return OrderStatusType.valueOf(orderStatus).isRental();
    }

    public RentalItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.itemName);
        dest.writeInt(this.sku);
        dest.writeInt(this.itemId);
        dest.writeString(this.itemColor);
        dest.writeString(this.itemSize);
        dest.writeString(this.itemImageUrl);
        dest.writeString(this.orderStatus);
        dest.writeString(this.giftDays);
        dest.writeInt(this.properPrice);
        dest.writeInt(this.properPriceTax);
        dest.writeInt(this.price);
        dest.writeInt(this.priceTax);
        dest.writeInt(this.discountRate);
        dest.writeString(this.brandName);
        // Booleans are stored as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.returnCancelFlg ? (byte) 1 : (byte) 0);
        dest.writeString(this.returnWay);
        dest.writeString(this.yamatoReturnStatus);
        dest.writeString(this.reserveStatus);
        dest.writeString(this.reserveCancelDeadline);
        dest.writeString(this.autoCancelTime);
        dest.writeByte(this.reserveFlg ? (byte) 1 : (byte) 0);
        // select is written last, so the Parcel constructor must also read it last.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding or moving a field on one
     * side only shifts every later read and yields a corrupted item.
     */
    protected RentalItem(Parcel in) {
        this.id = in.readInt();
        this.itemName = in.readString();
        this.sku = in.readInt();
        this.itemId = in.readInt();
        this.itemColor = in.readString();
        this.itemSize = in.readString();
        this.itemImageUrl = in.readString();
        this.orderStatus = in.readString();
        this.giftDays = in.readString();
        this.properPrice = in.readInt();
        this.properPriceTax = in.readInt();
        this.price = in.readInt();
        this.priceTax = in.readInt();
        this.discountRate = in.readInt();
        this.brandName = in.readString();
        this.returnCancelFlg = in.readByte() != 0;
        this.returnWay = in.readString();
        this.yamatoReturnStatus = in.readString();
        this.reserveStatus = in.readString();
        this.reserveCancelDeadline = in.readString();
        this.autoCancelTime = in.readString();
        this.reserveFlg = in.readByte() != 0;
        this.select = in.readByte() != 0;
    }
}
