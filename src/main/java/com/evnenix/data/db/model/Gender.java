/*
 * Maps a gender code and name to the genders table, and lets instances travel in a Parcel as those
 * two strings.
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "genders")
public class Gender extends Model implements Parcelable {

    public static class Columns {
        public static final String CODE = "code";
        public static final String NAME = "name";
    }

    /**
     * Saving a row with a code that is already stored replaces that row instead of adding a second
     * one.
     */
    @Column(name = Columns.CODE, unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String code;

    @Column(name = Columns.NAME)
    public String name;

    public Gender() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code, then name. The Parcel constructor reads them back in the same order, so adding
     * a field means changing both methods.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected Gender(final Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Creator<Gender> CREATOR = new Creator<Gender>() {
        @Override
        public Gender createFromParcel(final Parcel source) {
            return new Gender(source);
        }

        @Override
        public Gender[] newArray(final int size) {
            return new Gender[size];
        }
    };
}
