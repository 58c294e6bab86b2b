/*
 * Holds a payment method's card and billing fields as strings and carries them across Android
 * components as a Parcelable; ContractStatus nests it inside its own parcel. All eight fields are
 * written as strings in a fixed sequence that the Parcel constructor reads back in the same
 * sequence. Changing one side without the other shifts every later value into the wrong field.
 */
package com.evnenix.data.parcels;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentStatus implements Parcelable {

    private String cardNumber;
    private String cardSecurityCode;
    private String cardExpiry;
    /**
     * cardHolder and carrierName are public, so they can be read and written directly as well as
     * through their accessors.
     */
    public String cardHolder;
    public String carrierName;
    private String paymentType;
    private String limitYear;
    private String limitMonth;

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getLimitYear() {
        return limitYear;
    }

    public void setLimitYear(String limitYear) {
        this.limitYear = limitYear;
    }

    public String getLimitMonth() {
        return limitMonth;
    }

    public void setLimitMonth(String limitMonth) {
        this.limitMonth = limitMonth;
    }

    public String getCardExpiry() {
        return cardExpiry;
    }

    public String getCardSecurityCode() {
        return cardSecurityCode;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardExpiry(String cardExpiry) {
        this.cardExpiry = cardExpiry;
    }

    public void setCardSecurityCode(String cardSecurityCode) {
        this.cardSecurityCode = cardSecurityCode;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence here, not the order in which the fields are declared, is what the
        // constructor must follow: cardExpiry and carrierName come before cardHolder, and
        // cardSecurityCode comes fifth.
        dest.writeString(this.cardNumber);
        dest.writeString(this.cardExpiry);
        dest.writeString(this.carrierName);
        dest.writeString(this.cardHolder);
        dest.writeString(this.cardSecurityCode);
        dest.writeString(this.paymentType);
        dest.writeString(this.limitYear);
        dest.writeString(this.limitMonth);
    }

    public PaymentStatus() {
    }

    protected PaymentStatus(Parcel in) {
        // Reads the strings back in exactly the order writeToParcel wrote them, so a null written
        // for a field comes back as null in that same field.
        this.cardNumber = in.readString();
        this.cardExpiry = in.readString();
        this.carrierName = in.readString();
        this.cardHolder = in.readString();
        this.cardSecurityCode = in.readString();
        this.paymentType = in.readString();
        this.limitYear = in.readString();
        this.limitMonth = in.readString();
    }

    /**
     * The framework calls createFromParcel when rebuilding a nested PaymentStatus, for example
     * from ContractStatus's readParcelable.
     */
    public static final Parcelable.Creator<PaymentStatus> CREATOR = new Parcelable.Creator<PaymentStatus>() {
        @Override
        public PaymentStatus createFromParcel(Parcel source) {
            return new PaymentStatus(source);
        }

        @Override
        public PaymentStatus[] newArray(int size) {
            return new PaymentStatus[size];
        }
    };
}
