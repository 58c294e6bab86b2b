/*
 * Maps one child brand under a kids brand to the kidsBrandChildrens table, with its id, name, a
 * facet count and a link to the parent KidsBrand. It acts as a search child whose plain title is
 * the brand name and whose counted title comes from FormatUtil. The parent is written inside the
 * child's Parcel.
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.evnenix.util.FormatUtil;

@Table(name = "kidsBrandChildrens")
public class KidsBrandChild extends Model implements Parcelable, SearchChild {

    public KidsBrandChild() {
        super();
    }

    public KidsBrandChild(String brandId, String brandName) {
        super();
        this.brandId = brandId;
        this.brandName = brandName;
    }

    public static class Columns {
        public static final String BRAND_ID = "brandId";
        public static final String BRAND_NAME = "brandName";
        public static final String KIDS_BRAND = "kidsBrand";
        public static final String FACET_COUNT = "facetCount";
    }

    /**
     * An indexed column, so queries that filter by brandId can use the index.
     */
    @Expose
    @Column(name = Columns.BRAND_ID, index = true)
    public String brandId;

    @Expose
    @Column(name = Columns.BRAND_NAME)
    public String brandName;

    @Column(name = Columns.KIDS_BRAND, onDelete = Column.ForeignKeyAction.CASCADE)
    public KidsBrand kidsBrand;

    @Expose
    @Column(name = Columns.FACET_COUNT)
    public int facetCount;


    @Override
    public String getTitle() {
        return brandName;
    }

    @Override
    public String getTitleWithCount() {
        return FormatUtil.formatKidsBrandChild(this);
    }

    @Override
    public boolean isIconVisible() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two strings, an int, then the parent as a nested Parcelable, which may be null. The
     * reading constructor follows this same order.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.brandId);
        dest.writeString(this.brandName);
        dest.writeInt(this.facetCount);
        dest.writeParcelable(this.kidsBrand, 0);
    }

    protected KidsBrandChild(final Parcel in) {
        this.brandId = in.readString();
        this.brandName = in.readString();
        this.facetCount = in.readInt();
        this.kidsBrand = in.readParcelable(Brand.class.getClassLoader());
    }

    public static final Creator<KidsBrandChild> CREATOR = new Creator<KidsBrandChild>() {
        @Override
        public KidsBrandChild createFromParcel(final Parcel source) {
            return new KidsBrandChild(source);
        }

        @Override
        public KidsBrandChild[] newArray(final int size) {
            return new KidsBrandChild[size];
        }
    };
}
