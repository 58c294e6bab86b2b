/*
 * Stores a color group as a row of the colors table and exposes it as a search child whose title
 * is the group name. Instances can be passed between Android components through a Parcel, which
 * writes and reads the id, name and RGB string in one fixed order.
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "colors")
public class Color extends Model implements Parcelable, SearchChild {

    public Color() {
        super();
    }

    /**
     * Builds an unsaved row from an id and a name. colorGroupRGB stays null until it is set.
     */
    public Color(int colorGroupId, String colorGroupName) {
        super();
        this.colorGroupId = colorGroupId;
        this.colorGroupName = colorGroupName;
    }

    public static class Columns {
        public static final String COLOR_GROUP_ID = "colorGroupId";
        public static final String COLOR_GROUP_NAME = "colorGroupName";
        public static final String COLOR_GROUP_RGB = "colorGroupRGB";
    }

    @Column(name = Columns.COLOR_GROUP_ID)
    public int colorGroupId;

    @Column(name = Columns.COLOR_GROUP_NAME)
    public String colorGroupName;

    @Column(name = Columns.COLOR_GROUP_RGB)
    public String colorGroupRGB;

    @Override
    public String getTitle() {
        return colorGroupName;
    }

    /**
     * Colors show no count, so the title-with-count form is just the group name.
     */
    @Override
    public String getTitleWithCount() {
        return colorGroupName;
    }

    @Override
    public boolean isIconVisible() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor below. The row id held by Model is not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.colorGroupId);
        dest.writeString(this.colorGroupName);
        dest.writeString(this.colorGroupRGB);
    }

    protected Color(Parcel in) {
        this.colorGroupId = in.readInt();
        this.colorGroupName = in.readString();
        this.colorGroupRGB = in.readString();
    }

    public static final Creator<Color> CREATOR = new Creator<Color>() {
        @Override
        public Color createFromParcel(Parcel source) {
            return new Color(source);
        }

        @Override
        public Color[] newArray(int size) {
            return new Color[size];
        }
    };
}
