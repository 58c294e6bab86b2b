/*
 * Collects what a user enters during registration: names and kana names, birthday, gender, address
 * parts, phone, email, password and a mail-magazine choice. The object is filled through setters,
 * checked for required fields with isComplete, and passed between Android components as a
 * Parcelable. The birthday is shown in three FormatUtil styles; in the parcel it becomes epoch
 * milliseconds, with -1 standing for null. writeToParcel and the private Parcel constructor share
 * one field order, and Gender, Prefecture and MailMagazine travel as nested Parcelables.
 */
package com.evnenix.data.parcels;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.db.model.Gender;
import com.evnenix.data.db.model.MailMagazine;
import com.evnenix.data.db.model.Prefecture;
import com.evnenix.util.FormatUtil;

import java.util.Date;

public class RegistrationProfile implements Parcelable {
    public static final String TAG = RegistrationProfile.class.getSimpleName();

    private String lastName;
    private String firstName;
    private String kanaLastName;
    private String kanaFirstName;
    private Date birthday;
    private Gender gender;

    private String zipCode;
    private Prefecture prefecture;
    private String city;
    private String streetAddress;
    private String building;
    /**
     * Kept apart from zipCode, city, streetAddress and building; isComplete requires this field as
     * well as each of those.
     */
    private String address;
    private String phoneNumber;
    private String email;
    private String password;
    private MailMagazine mailMagazine;


    public void setMailMagazine(MailMagazine mailMagazine) {
        this.mailMagazine = mailMagazine;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPrefecture(Prefecture prefecture) {
        this.prefecture = prefecture;
    }

    public String getKanaLastName() {
        return kanaLastName;
    }

    public String getKanaFirstName() {
        return kanaFirstName;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The three string forms of the birthday each pass the same field, even when it is null, to a
     * different FormatUtil formatter.
     */
    public String getFormattedBirthday() {
        return FormatUtil.formatDateSlash(this.birthday);
    }

    public String getBirthdayDisplay() {
        return FormatUtil.formatMonthOnly(this.birthday);
    }

    public Date getBirthday() {
        return this.birthday;
    }

    public String getBirthdayShort() {
        return FormatUtil.formatDateCompact(this.birthday);
    }

    public void setBirthday(Date date) {
        this.birthday = date;
    }

    public Gender getGender() {
        return this.gender;
    }

    public MailMagazine getMailMagazine() {
        return mailMagazine;
    }

    public String getLastName() {
        return lastName;
    }

    public String getBuilding() {
        return building;
    }

    public String getCity() {
        return city;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Prefecture getPrefecture() {
        return prefecture;
    }

    /**
     * Returns true only when every listed field is non-null. Birthday, gender and password are not
     * part of this check, and an empty string counts as present because only null is tested.
     */
    public boolean isComplete() {
        return null != lastName && null != firstName &&
                null != zipCode && null != city && null != streetAddress && null != building &&
                null != phoneNumber && null != prefecture && null != address &&
                null != kanaLastName && null != kanaFirstName && null != email &&
                null != mailMagazine;
    }

    /**
     * Sets gender back to null, which writeToParcel then writes as a null Parcelable.
     */
    public void clearGender() {
        gender = null;
    }

    public void setKanaLastName(String kanaLastName) {
        this.kanaLastName = kanaLastName;
    }

    public void setKanaFirstName(String kanaFirstName) {

        this.kanaFirstName = kanaFirstName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lastName);
        dest.writeString(this.firstName);
        // Dates are stored as epoch milliseconds, and -1 marks a missing birthday.
        dest.writeLong(null == this.birthday ? -1 : this.birthday.getTime());
        dest.writeString(this.zipCode);
        dest.writeString(this.city);
        dest.writeString(this.streetAddress);
        dest.writeString(this.building);
        // gender, prefecture and mailMagazine are written as Parcelables together with their class
        // names, so null values come back as null.
        dest.writeParcelable(this.gender, flags);
        dest.writeString(this.phoneNumber);
        dest.writeParcelable(this.prefecture, flags);
        dest.writeString(this.address);
        dest.writeString(this.kanaLastName);
        dest.writeString(this.kanaFirstName);
        dest.writeString(this.email);
        dest.writeParcelable(this.mailMagazine, flags);
        dest.writeString(this.password);
    }

    public RegistrationProfile() {
    }

    /**
     * Private, so instances come only from the public no-arg constructor or from CREATOR. Fields
     * are read in exactly the order writeToParcel wrote them.
     */
    private RegistrationProfile(Parcel in) {
        this.lastName = in.readString();
        this.firstName = in.readString();
        long date = in.readLong();
        // -1 restores null; any other value becomes a Date at that millisecond, so 0 gives the
        // epoch instant.
        this.birthday = date == -1 ? null : new Date(date);
        this.zipCode = in.readString();
        this.city = in.readString();
        this.streetAddress = in.readString();
        this.building = in.readString();
        // Each nested type's class loader is supplied so that its CREATOR can be found.
        this.gender = in.readParcelable(Gender.class.getClassLoader());
        this.phoneNumber = in.readString();
        this.prefecture = in.readParcelable(Prefecture.class.getClassLoader());
        this.address = in.readString();
        this.kanaLastName = in.readString();
        this.kanaFirstName = in.readString();
        this.email = in.readString();
        this.mailMagazine = in.readParcelable(MailMagazine.class.getClassLoader());
        this.password = in.readString();
    }

    /**
     * The framework's unparcelling hook; it is the only outside path to the private Parcel
     * constructor.
     */
    public static final Creator<RegistrationProfile> CREATOR = new Creator<RegistrationProfile>() {
        @Override
        public RegistrationProfile createFromParcel(Parcel source) {
            return new RegistrationProfile(source);
        }

        @Override
        public RegistrationProfile[] newArray(int size) {
            return new RegistrationProfile[size];
        }
    };
}
