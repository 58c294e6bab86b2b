/*
 * Parcelable address record that keeps raw fields and offers getters returning display forms. The
 * getters hand the raw zip, name parts, address parts and telephone number to FormatUtil and leave
 * the fields unchanged, so the stored and parceled values are always the raw ones. writeToParcel
 * and the Parcel constructor handle the home flag first as a byte, then the nine strings in
 * declaration order.
 */
package com.evnenix.data.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.util.FormatUtil;

@SuppressWarnings({"unused", "CanBeFinal"})
public class Address implements Parcelable {

    public boolean homeFlg;
    public String  addressId;
    public String  name1;
    public String  name2;
    public String  zip;
    public String  pref;
    public String  city;
    public String  address;
    public String  building;
    public String  tel;

    public String getZip() {
        return FormatUtil.formatPostalCode(this.zip);
    }

    public String getAddress() {
        // Passes pref, city, address and building to FormatUtil.joinNonEmpty in that order, which
        // fixes their order in the returned string.
        return FormatUtil.joinNonEmpty(this.pref, this.city, this.address, this.building);
    }

    public String getName() {
        // name1 goes ahead of name2 in the call to FormatUtil.joinWithSpace.
        return FormatUtil.joinWithSpace(this.name1, this.name2);
    }

    public String getTel() {
        return FormatUtil.formatDashedCode(this.tel);
    }

    public Address() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, 1 for true and 0 for false; the Parcel constructor
        // treats any nonzero byte as true.
        dest.writeByte(this.homeFlg ? (byte) 1 : (byte) 0);
        dest.writeString(this.addressId);
        dest.writeString(this.name1);
        dest.writeString(this.name2);
        dest.writeString(this.zip);
        dest.writeString(this.pref);
        dest.writeString(this.city);
        dest.writeString(this.address);
        dest.writeString(this.building);
        dest.writeString(this.tel);
    }

    protected Address(Parcel in) {
        this.homeFlg = in.readByte() != 0;
        this.addressId = in.readString();
        this.name1 = in.readString();
        this.name2 = in.readString();
        this.zip = in.readString();
        this.pref = in.readString();
        this.city = in.readString();
        this.address = in.readString();
        this.building = in.readString();
        this.tel = in.readString();
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
