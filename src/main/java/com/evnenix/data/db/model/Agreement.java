/*
 * Agreement rows are stored in the agreements table as a code and a display name, and can also
 * pass between Android components as a Parcelable. The code column is unique with a replace
 * conflict action, so saving a row whose code already exists replaces the stored row.
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "agreements")
public class Agreement extends Model implements Parcelable {

    @Column(name = Columns.CODE, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    public String code;

    @Column(name = Columns.NAME)
    public String name;


    public static class Columns {
        public static final String CODE = "code";
        public static final String NAME = "name";
    }

    public Agreement() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds code then name, and the Parcel constructor must read them in the same
        // order; the database row id is not written.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected Agreement(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Agreement> CREATOR = new Parcelable.Creator<Agreement>() {
        @Override
        public Agreement createFromParcel(Parcel source) {
            return new Agreement(source);
        }

        @Override
        public Agreement[] newArray(int size) {
            return new Agreement[size];
        }
    };
}
