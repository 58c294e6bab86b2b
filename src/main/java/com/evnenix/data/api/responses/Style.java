/*
 * Carries one style entry as Gson fills it from JSON, and lets it pass between Android components
 * as a Parcelable. The nested StyleImage holds one extra image with an optional model height, and
 * Style keeps a list of these beside its StyleItem entries. writeToParcel and the Parcel
 * constructor must handle fields in exactly the same order, because a Parcel stores values by
 * position, not by name. Both getModelHeightWithUnits methods share one rule: a null or zero
 * height gives an empty string.
 */
package com.evnenix.data.api.responses;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evnenix.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class Style implements Parcelable {

  public  int rank;
  public  Long id;
  public  String title;
  public  String imageUrl;
  public List<StyleImage> subImageUrls;
  public  String description;
  public  Integer modelHeight;
  public  boolean popular;
  public  boolean newly;
  public  List<String> tags;
  public List<CategoryColor> categoryColorsList;
  public  String beacon;
  /**
   * Starts as an empty list, but the Parcel constructor replaces it with whatever was written, so
   * a null written list comes back as null.
   */
  public  List<StyleItem> items = new ArrayList<>();
  public  boolean favRegistered;
  public  String brandName;
  public  String coordStartDay;
  public  long favCount;
  /**
   * Gson reads this flag from the JSON key soldOutFlg, so renaming the field does not change the
   * key it binds to.
   */
  @SerializedName("soldOutFlg") public boolean soldOut;
  public boolean favoriteFlg;
  public String coordType;
  public String wearer;
  public List<ModelWearingItem> modelWearingItems;

  public String getImageUrl() {
    return imageUrl;
  }

  public String getModelHeightWithUnits() {
    // Null and zero both give an empty string; any other value, such as 170, is passed to
    // FormatUtil.formatCentimeters for its text.
    return modelHeight != null && modelHeight != 0 ? FormatUtil.formatCentimeters(modelHeight) : "";
  }

  public List<StyleImage> getStyleImages() {
    return subImageUrls;
  }

  public boolean isPresale(){
    // True when coordStartDay holds any non-empty text; null and an empty string both count as not
    // presale.
    return !TextUtils.isEmpty(coordStartDay);
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public static class StyleImage implements Parcelable {
    public String imageUrl;
    /**
     * Stays 0 when built with the one-argument constructor, so getModelHeightWithUnits then
     * returns an empty string.
     */
    public Integer modelHeight = 0;

    public StyleImage(Integer modelHeight, String imageUrl) {
      this.modelHeight = modelHeight;
      this.imageUrl = imageUrl;
    }

    public StyleImage(String imageUrl) {
      this.imageUrl = imageUrl;
    }

    public String getModelHeightWithUnits() {
      return modelHeight != null && modelHeight != 0 ? FormatUtil.formatCentimeters(modelHeight) : "";
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.imageUrl);
      // writeValue keeps a null height intact; the Parcel constructor below must read imageUrl
      // first, then this value.
      dest.writeValue(this.modelHeight);
    }

    protected StyleImage(Parcel in) {
      this.imageUrl = in.readString();
      this.modelHeight = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<StyleImage> CREATOR = new Parcelable.Creator<StyleImage>() {
      @Override
      public StyleImage createFromParcel(Parcel source) {
        return new StyleImage(source);
      }

      @Override
      public StyleImage[] newArray(int size) {
        return new StyleImage[size];
      }
    };
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.rank);
    // writeValue lets a null id or height round-trip, where writeLong or writeInt would need a
    // real value.
    dest.writeValue(this.id);
    dest.writeString(this.title);
    dest.writeString(this.imageUrl);
    // A null list is written as a marker and comes back null from createTypedArrayList, not as an
    // empty list.
    dest.writeTypedList(this.subImageUrls);
    dest.writeString(this.description);
    dest.writeValue(this.modelHeight);
    // Booleans go out as one byte, 1 or 0, and are read back as true for any non-zero byte.
    dest.writeByte(this.popular ? (byte) 1 : (byte) 0);
    dest.writeByte(this.newly ? (byte) 1 : (byte) 0);
    dest.writeStringList(this.tags);
    dest.writeTypedList(this.categoryColorsList);
    dest.writeString(this.beacon);
    dest.writeTypedList(this.items);
    dest.writeByte(this.favRegistered ? (byte) 1 : (byte) 0);
    dest.writeString(this.brandName);
    dest.writeString(this.coordStartDay);
    dest.writeLong(this.favCount);
    dest.writeByte(this.soldOut ? (byte) 1 : (byte) 0);
    dest.writeByte(this.favoriteFlg ? (byte) 1 : (byte) 0);
    dest.writeString(this.coordType);
    dest.writeString(this.wearer);
    dest.writeTypedList(this.modelWearingItems);
  }

  public Style() {
  }

  /**
   * Reads in the order writeToParcel writes; a mismatch shifts every later field onto the wrong
   * value.
   */
  protected Style(Parcel in) {
    this.rank = in.readInt();
    this.id = (Long) in.readValue(Long.class.getClassLoader());
    this.title = in.readString();
    this.imageUrl = in.readString();
    this.subImageUrls = in.createTypedArrayList(StyleImage.CREATOR);
    this.description = in.readString();
    this.modelHeight = (Integer) in.readValue(Integer.class.getClassLoader());
    this.popular = in.readByte() != 0;
    this.newly = in.readByte() != 0;
    this.tags = in.createStringArrayList();
    this.categoryColorsList = in.createTypedArrayList(CategoryColor.CREATOR);
    this.beacon = in.readString();
    this.items = in.createTypedArrayList(StyleItem.CREATOR);
    this.favRegistered = in.readByte() != 0;
    this.brandName = in.readString();
    this.coordStartDay = in.readString();
    this.favCount = in.readLong();
    this.soldOut = in.readByte() != 0;
    this.favoriteFlg = in.readByte() != 0;
    this.coordType = in.readString();
    this.wearer = in.readString();
    this.modelWearingItems = in.createTypedArrayList(ModelWearingItem.CREATOR);
  }

  public static final Parcelable.Creator<Style> CREATOR = new Parcelable.Creator<Style>() {
    @Override
    public Style createFromParcel(Parcel source) {
      return new Style(source);
    }

    @Override
    public Style[] newArray(int size) {
      return new Style[size];
    }
  };
}
