/*
 * Records an item entry in the itemCheck table, keyed by itemId. It holds the image URL, item
 * name, beacon and the time the entry was recorded. The fields carry @Expose for Gson and go
 * through a Parcel in declaration order, so one object serves storage, JSON and passing between
 * components.
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;

@Table(name = "itemCheck")
public class ItemCheck extends Model implements Parcelable {

    /**
     * itemId is unique. Saving another row with the same id replaces the stored one, so each item
     * keeps a single row with its newest publishAt.
     */
    @Expose
    @Column(name = Columns.ITEM_ID,
            notNull = true,
            unique = true,
            onUniqueConflict = Column.ConflictAction.REPLACE)
    public long itemId;

    @Expose
    @Column(name = Columns.IMAGE_URL)
    public String imageUrl;

    @Expose
    @Column(name = Columns.ITEM_NAME)
    public String itemName;

    @Expose
    @Column(name = Columns.BEACON)
    public String beacon;

    /**
     * Milliseconds since the epoch. It stays zero when the object is built with the no-argument
     * constructor.
     */
    @Expose
    @Column(name = Columns.PUBLISH_AT)
    public long publishAt;

    public ItemCheck() {
        super();
    }

    /**
     * Stamps publishAt in epoch milliseconds at creation time.
     */
    public ItemCheck(long itemId, String imageUrl, String itemName, String beacon) {
        super();
        this.itemId = itemId;
        this.imageUrl = imageUrl;
        this.itemName = itemName;
        this.beacon = beacon;
        this.publishAt = System.currentTimeMillis();
    }

    public static class Columns {
        public static final String ITEM_ID = "itemId";
        public static final String IMAGE_URL = "imageUrl";
        public static final String ITEM_NAME = "item_name";
        public static final String BEACON = "beacon";
        public static final String PUBLISH_AT = "publishAt";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is one long, three strings, then one long. The Parcel constructor must read the
     * same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.itemId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.itemName);
        dest.writeString(this.beacon);
        dest.writeLong(this.publishAt);
    }

    /**
     * Mirrors writeToParcel field for field.
     */
    protected ItemCheck(Parcel in) {
        this.itemId = in.readLong();
        this.imageUrl = in.readString();
        this.itemName = in.readString();
        this.beacon=in.readString();
        this.publishAt = in.readLong();
    }

    public static final Creator<ItemCheck> CREATOR = new Creator<ItemCheck>() {
        @Override
        public ItemCheck createFromParcel(Parcel source) {
            return new ItemCheck(source);
        }

        @Override
        public ItemCheck[] newArray(int size) {
            return new ItemCheck[size];
        }
    };
}
