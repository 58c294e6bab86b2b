/*
 * Parcelable record of a size, a category with its parent category, and a color group id with its
 * color name. writeToParcel and the Parcel constructor process the fields in declaration order:
 * seven strings and one int.
 */
package com.evnenix.data.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class CategoryColor implements Parcelable {
    public String sizeCode;
    public String size;
    public String categoryCode;
    public String categoryName;
    public String parentCategoryCode;
    public String parentCategoryName;
    public int colorGroupId;
    public String colorName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sizeCode);
        dest.writeString(this.size);
        dest.writeString(this.categoryCode);
        dest.writeString(this.categoryName);
        dest.writeString(this.parentCategoryCode);
        dest.writeString(this.parentCategoryName);
        // colorGroupId is the only int and sits between parentCategoryName and colorName; the
        // reader must call readInt at the same position or every later field shifts.
        dest.writeInt(this.colorGroupId);
        dest.writeString(this.colorName);
    }

    public CategoryColor() {
    }

    /**
     * Mirrors writeToParcel field for field, so a new field has to be added at the same position
     * on both sides.
     */
    protected CategoryColor(Parcel in) {
        this.sizeCode = in.readString();
        this.size = in.readString();
        this.categoryCode = in.readString();
        this.categoryName = in.readString();
        this.parentCategoryCode = in.readString();
        this.parentCategoryName = in.readString();
        this.colorGroupId = in.readInt();
        this.colorName = in.readString();
    }

    public static final Parcelable.Creator<CategoryColor> CREATOR = new Parcelable.Creator<CategoryColor>() {
        @Override
        public CategoryColor createFromParcel(Parcel source) {
            return new CategoryColor(source);
        }

        @Override
        public CategoryColor[] newArray(int size) {
            return new CategoryColor[size];
        }
    };
}
