/*
 * Maps rows of the ActiveAndroid table "yamato_return_status" to objects holding a status code and
 * a name, and lets them pass between Android components as a Parcel. The code column is unique
 * with REPLACE on conflict, so saving an object with a code already stored replaces that row
 * instead of adding one. writeToParcel sends code and then name, and the Parcel constructor reads
 * them back in that same order.
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "yamato_return_status")
public class YamatoReturnStatus extends Model implements Parcelable {



    @Column(name = Columns.CODE, unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String code;

    @Column(name = Columns.NAME)
    public String name;

    public YamatoReturnStatus() {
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
     * Only code and name are restored; the database row id is not part of the parcel, so the copy
     * is not linked to a stored row.
     */
    protected YamatoReturnStatus(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<YamatoReturnStatus> CREATOR = new Parcelable.Creator<YamatoReturnStatus>() {
        public YamatoReturnStatus createFromParcel(Parcel source) {
            return new YamatoReturnStatus(source);
        }

        public YamatoReturnStatus[] newArray(int size) {
            return new YamatoReturnStatus[size];
        }
    };
}
