/*
 * Maps rows of the ActiveAndroid table "prefectures" to objects holding a code and a name, and
 * lets them pass between Android components as a Parcel. The code column is unique with REPLACE on
 * conflict, so saving a second object whose code is already stored replaces that row.
 * writeToParcel sends code and then name, and the Parcel constructor reads them back in that
 * order.
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "prefectures")
public class Prefecture extends Model implements Parcelable {

    @Column(name = Columns.CODE, unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String code;

    @Column(name = Columns.NAME)
    public String name;

    public Prefecture() {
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
     * Only code and name come back from the parcel; the database row id is never written, so the
     * rebuilt object is not tied to a stored row.
     */
    protected Prefecture(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Prefecture> CREATOR = new Parcelable.Creator<Prefecture>() {
        public Prefecture createFromParcel(Parcel source) {
            return new Prefecture(source);
        }

        public Prefecture[] newArray(int size) {
            return new Prefecture[size];
        }
    };
}
