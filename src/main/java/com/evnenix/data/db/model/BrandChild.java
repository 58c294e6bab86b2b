/*
 * A child brand entry with a facet count, linked to a Brand parent and a PreBrand parent through
 * two foreign key columns that cascade on delete. As a search child it hides its icon, uses the
 * brand name as its title and delegates the counted title to a formatting helper. When parcelled,
 * it writes both parent references as nested parcelables.
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.evnenix.util.FormatUtil;

@Table(name = "brandChildrens")
public class BrandChild extends Model implements SearchChild, Parcelable {

    @Column(name = Columns.BRAND_ID, index = true)
    @Expose
    public String brandId;

    @Column(name = Columns.BRAND_NAME)
    @Expose
    public String brandName;

    @Column(name = Columns.FACET_COUNT)
    @Expose
    public int facetCount;

    /**
     * Deleting the referenced Brand row deletes this row too.
     */
    @Column(name = Columns.BRAND, onDelete = Column.ForeignKeyAction.CASCADE)
    public Brand brand;

    @Column(name = Columns.PRE_BRAND, onDelete = Column.ForeignKeyAction.CASCADE)
    public PreBrand preBrand;

    @Override
    public String getTitle() {
        return brandName;
    }

    @Override
    public String getTitleWithCount() {
        return FormatUtil.formatBrandChild(this);
    }

    @Override
    public boolean isIconVisible() {
        return false;
    }


    public BrandChild() {
    }

    /**
     * Leaves facetCount at zero and both parents null.
     */
    public BrandChild(String brandId, String brandName) {
        this.brandId = brandId;
        this.brandName = brandName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor: id, name, count, brand, preBrand.
        // The nested brand carries only its own icon, id and name.
        dest.writeString(this.brandId);
        dest.writeString(this.brandName);
        dest.writeInt(this.facetCount);
        dest.writeParcelable(this.brand, 0);
        dest.writeParcelable(this.preBrand, 0);
    }

    protected BrandChild(Parcel in) {
        this.brandId = in.readString();
        this.brandName = in.readString();
        this.facetCount = in.readInt();
        // Each parent is rebuilt with its own class loader, and a parent written as null reads
        // back as null.
        this.brand = in.readParcelable(Brand.class.getClassLoader());
        this.preBrand = in.readParcelable(PreBrand.class.getClassLoader());
    }

    public static final Parcelable.Creator<BrandChild> CREATOR = new Parcelable.Creator<BrandChild>() {
        @Override
        public BrandChild createFromParcel(Parcel source) {
            return new BrandChild(source);
        }

        @Override
        public BrandChild[] newArray(int size) {
            return new BrandChild[size];
        }
    };


    /**
     * Names used by the column annotations and by the parent's child lookup.
     */
    public static class Columns {
        public static final String BRAND_ID = "brandId";
        public static final String BRAND_NAME = "brandName";
        public static final String FACET_COUNT = "facetCount";
        public static final String BRAND = "brand";
        public static final String PRE_BRAND = "preBrand";
    }
}
