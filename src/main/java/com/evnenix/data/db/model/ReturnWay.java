/*
 * Maps rows of the ActiveAndroid table "return_ways" to objects holding a code and a name, and
 * lets them pass between Android components as a Parcel. The code column is unique with REPLACE on
 * conflict, so saving an object with a code already stored replaces that row. writeToParcel sends
 * code and then name, and the Parcel constructor reads them in that order.
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "return_ways")
public class ReturnWay extends Model implements Parcelable {



    @Column(name = Columns.CODE, unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String code;

    @Column(name = Columns.NAME)
    public String name;

    public ReturnWay() {
        super();
    }

    public static class Columns {
        public static final String CODE = "code";
        public static final String NAME = "name";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    /**
     * Only code and name are restored; the database row id does not travel in the parcel.
     */
    protected ReturnWay(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<ReturnWay> CREATOR = new Parcelable.Creator<ReturnWay>() {
        public ReturnWay createFromParcel(Parcel source) {
            return new ReturnWay(source);
        }

        public ReturnWay[] newArray(int size) {
            return new ReturnWay[size];
        }
    };
}
