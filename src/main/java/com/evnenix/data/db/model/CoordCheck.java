/*
 * Records a coordinate entry in the coordCheck table, keyed by coordId. It holds the image URL,
 * model height, beacon, coordinate type and the time the entry was recorded. Every field carries
 * @Expose for Gson and is written to a Parcel in declaration order, so one object can be stored,
 * turned into JSON and passed between components.
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;

@Table(name = "coordCheck")
public class CoordCheck extends Model implements Parcelable {

    /**
     * coordId is the unique key. Saving another row with the same id replaces the old one, which
     * refreshes its other columns and publishAt.
     */
    @Expose
    @Column(name = Columns.COORD_ID,
            notNull = true,
            unique = true,
            onUniqueConflict = Column.ConflictAction.REPLACE)
    public long coordId;

    @Expose
    @Column(name = Columns.IMAGE_URL)
    public String imageUrl;

    @Expose
    @Column(name = Columns.MODEL_HEIGHT)
    public String modelHeight;

    @Expose
    @Column(name = Columns.BEACON)
    public String beacon;

    @Expose
    @Column(name = Columns.COORDINATE_TYPE)
    public String coordinateType;

    /**
     * Milliseconds since the epoch. It is zero when the object is built with the no-argument
     * constructor and never set later.
     */
    @Expose
    @Column(name = Columns.PUBLISH_AT)
    public long publishAt;

    public CoordCheck() {
        super();
    }

    /**
     * Stamps publishAt with the current clock, so each new instance counts as just recorded.
     */
    public CoordCheck(long coordId, String imageUrl, String modelHeight, String beacon, String coordinateType) {
        super();
        this.coordId = coordId;
        this.imageUrl = imageUrl;
        this.modelHeight = modelHeight;
        this.beacon = beacon;
        this.coordinateType = coordinateType;
        this.publishAt = System.currentTimeMillis();
    }

    public static class Columns {
        public static final String COORD_ID = "coordID";
        public static final String IMAGE_URL = "imageUrl";
        public static final String MODEL_HEIGHT = "modelHeight";
        public static final String BEACON = "beacon";
        public static final String COORDINATE_TYPE = "coordinate_type";
        public static final String PUBLISH_AT = "publishAt";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor: one long, four strings, then one long.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.coordId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.modelHeight);
        dest.writeString(this.beacon);
        dest.writeString(this.coordinateType);
        dest.writeLong(this.publishAt);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them.
     */
    protected CoordCheck(Parcel in) {
        this.coordId = in.readLong();
        this.imageUrl = in.readString();
        this.modelHeight = in.readString();
        this.beacon=in.readString();
        this.coordinateType=in.readString();
        this.publishAt = in.readLong();
    }

    public static final Creator<CoordCheck> CREATOR = new Creator<CoordCheck>() {
        @Override
        public CoordCheck createFromParcel(Parcel source) {
            return new CoordCheck(source);
        }

        @Override
        public CoordCheck[] newArray(int size) {
            return new CoordCheck[size];
        }
    };
}
