/*
 * Maps a mail magazine code and name to the mail_magazines table, and lets instances pass through
 * a Parcel as those two strings.
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "mail_magazines")
public class MailMagazine extends Model implements Parcelable {

    public MailMagazine() {
        super();
    }

    public static class Columns {
        public static final String CODE = "code";
        public static final String NAME = "name";
    }

    /**
     * The code is unique. Saving a row with a code that is already stored replaces it rather than
     * adding a duplicate.
     */
    @Column(name = Columns.CODE, unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String code;

    @Column(name = Columns.NAME)
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code, then name, and the Parcel constructor reads them in that order. The Model row
     * id is not sent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected MailMagazine(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Creator<MailMagazine> CREATOR = new Creator<MailMagazine>() {
        @Override
        public MailMagazine createFromParcel(Parcel source) {
            return new MailMagazine(source);
        }

        @Override
        public MailMagazine[] newArray(int size) {
            return new MailMagazine[size];
        }
    };
}
