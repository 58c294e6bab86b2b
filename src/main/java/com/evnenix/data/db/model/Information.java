/*
 * Holds one information item as a row of the information table: a title, text, an optional web
 * page URL, a creation time and a read flag. The item can be passed between components via a
 * Parcel. hasWebPage decides whether the item links to a page.
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "information")
public class Information extends Model implements Parcelable {

    /**
     * The id is unique and conflicts are ignored. Re-saving an item that is already stored keeps
     * the existing row, including its read flag.
     */
    @Column(name = Columns.ID, unique = true, notNull = true, onUniqueConflict = Column.ConflictAction.IGNORE)
    public long id;

    @Column(name = Columns.TITLE, notNull = true)
    public String title;

    @Column(name = Columns.CONTENT_TEXT)
    public String contentText;

    @Column(name = Columns.CONTENT_URL)
    public String contentUrl;

    /**
     * The creation time is kept as a string and is not parsed here.
     */
    @Column(name = Columns.CREATED_AT, notNull = true)
    public String createdAt;

    @Column(name = Columns.READ)
    public boolean read;

    public Information() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.contentText);
        dest.writeString(this.contentUrl);
        dest.writeString(this.createdAt);
        // The read flag is sent as byte 1 or 0, and any non-zero byte is read back as true.
        dest.writeByte(this.read ? (byte)1 : (byte)0);
    }

    protected Information(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.contentText = in.readString();
        this.contentUrl = in.readString();
        this.createdAt = in.readString();
        this.read = in.readByte() != 0;
    }

    public static final Creator<Information> CREATOR = new Creator<Information>() {
        @Override
        public Information createFromParcel(Parcel source) {
            return new Information(source);
        }

        @Override
        public Information[] newArray(int size) {
            return new Information[size];
        }
    };

    /**
     * True only when contentUrl is neither null nor empty. For example, both null and an empty
     * string give false.
     */
    public boolean hasWebPage() {
        return !TextUtils.isEmpty(contentUrl);
    }

    public static class Columns {
        public static final String ID = "code";
        public static final String TITLE = "title";
        public static final String CONTENT_TEXT = "content_text";
        public static final String CONTENT_URL = "content_url";
        public static final String CREATED_AT = "created_at";
        public static final String READ = "read";
    }
}
