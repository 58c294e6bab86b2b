/*
 * Maps rows of the ActiveAndroid table "sizeConditions" to size options with a numeric code and a
 * name, shows them as SearchChild entries, and lets them pass between components as a Parcel. Both
 * title methods return the plain name, so no count is ever appended. getConditionId turns the code
 * into text, for example code 3 gives "3".
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "sizeConditions")
public class SizeCondition extends Model implements Parcelable,SearchChild {

    @Column(name = Columns.SIZE_NAME)
    public String sizeName;

    @Column(name = Columns.SIZE_CODE)
    public int sizeCode;

    public static class Columns {
        public static final String SIZE_NAME = "sizeName";
        public static final String SIZE_CODE = "sizeCode";
    }

    public SizeCondition() {
        super();
    }


    /**
     * Builds an unsaved option straight from values, without reading the database.
     */
    public SizeCondition(int sizeCode, String sizeName) {
        this.sizeCode = sizeCode;
        this.sizeName = sizeName;
    }

    public String getConditionId() {
        return String.valueOf(this.sizeCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getTitle() {
        return sizeName;
    }

    @Override
    public String getTitleWithCount() {
        return sizeName;
    }

    @Override
    public boolean isIconVisible() {
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The code is written before the name and the Parcel constructor reads them in the same
        // order; changing one side alone would garble both fields.
        dest.writeInt(this.sizeCode);
        dest.writeString(this.sizeName);
    }

    protected SizeCondition(Parcel in) {
        this.sizeCode = in.readInt();
        this.sizeName = in.readString();
    }

    public static final Parcelable.Creator<SizeCondition> CREATOR = new Parcelable.Creator<SizeCondition>() {
        public SizeCondition createFromParcel(Parcel source) {
            return new SizeCondition(source);
        }

        public SizeCondition[] newArray(int size) {
            return new SizeCondition[size];
        }
    };
}
