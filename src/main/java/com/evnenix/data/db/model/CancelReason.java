/*
 * Cancellation reasons are kept in the cancel_reasons table as a code and a name, and are
 * parcelable for transfer between components. The code column is unique with a replace conflict
 * action, so saving a reason with a known code overwrites it instead of adding a duplicate.
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "cancel_reasons")
public class CancelReason extends Model implements Parcelable {

    @Column(name = Columns.CODE, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    public String code;

    @Column(name = Columns.NAME)
    public String name;

    public CancelReason() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Code is written first, then name, and the Parcel constructor reads them in the same
        // order; the database row id is not written.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected CancelReason(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<CancelReason> CREATOR = new Parcelable.Creator<CancelReason>() {
        @Override
        public CancelReason createFromParcel(Parcel source) {
            return new CancelReason(source);
        }

        @Override
        public CancelReason[] newArray(int size) {
            return new CancelReason[size];
        }
    };

    public static class Columns {
        public static final String CODE = "code";
        public static final String NAME = "name";
    }
}
