/*
 * Describes one item of a style with its SKU list and answers the selection questions asked of
 * that list: which SKUs share a color, which SKU fits a color and size, one SKU per distinct
 * color, and the ordered image URLs. Every lookup walks itemDetails; the RxJava chains use no
 * scheduler, so they run synchronously and fill their local lists before the method returns.
 * Colors are grouped by first appearance in itemDetails, which decides list order. The Parcel code
 * keeps the same field order on both sides.
 */
package com.evnenix.data.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class StyleItem implements Parcelable {
  public  Long id;
  public  String makerPId;
  public  String name;
  public  String brandId;
  public  String brandName;
  public  String salesStartDay;
  public  boolean change;

  public  String colorCode;
  public  String categoryName;
  public  String subBrandName;
  public  String subBrandId;
  public  String material;
  public  String accessories;

  public  String imageUrl;
  public  List<String> subImageUrls;
  public  List<String> colorImageUrls;
  public  String categoryId;
  public  String description;
  public  String price;
  public  String priceTax;
  public  boolean popular;
  public  boolean newly;
  /**
   * Gson reads this list from the JSON key itemdetails; it starts empty so the lookups below have
   * a list to walk.
   */
  @SerializedName("itemdetails")
  public List<Sku> itemDetails = new ArrayList<>();

  public List<Map<String, String>> sizeDetail;

  public boolean isDisplaySimilarLink;
  public boolean isSimilarItem;
  public Long originalItemId;

  public String mostSimilerItemColor;
  public String modelWearColor;
  public String title;
  public String beacon;
  public String wearer;
  public int rank;

  public List<ColorDetail> colorDetails;

  public Long favCount;

  /**
   * Starts true for new instances and is carried through the Parcel.
   */
  public boolean select = true;
  public boolean favoriteFlg;
  public String parentCategoryCode;
  public String parentCategoryName;

  /**
   * 借りる予約したかどうかの区別をつけるためのフラグ
   */
  public enum OrderMethod {
    RENTAL, RESERVE
  }
  public String orderMethod;

  /**
   * カラーを絞り込んで取得する
   *
   * @param color
   * @return
   */
  public List<Sku> getSizeList(String color) {

    // Collects every SKU whose color equals the argument, in itemDetails order; no match gives an
    // empty list.
    final List<Sku> skuList = new ArrayList<>();
    Observable.from(itemDetails)
        .filter(sku -> sku.color.equals(color))
        .subscribe(sku -> {
          skuList.add(sku);
        });
    return skuList;
  }

  /**
   * Prefers the SKU matching both color and size, else falls back to the first SKU of that color.
   * With SKUs (red,S), (red,M), (blue,S), asking for red and L returns (red,S). At least one SKU
   * must have the color, since get(0) is read either way.
   */
  public Sku getSku(String color, String size) {

    final List<Sku> skuList = new ArrayList<>();
    Observable.from(itemDetails)
        .filter(sku -> color.equals(sku.color))
        .filter(sku -> size.equals(sku.size))
        .subscribe(sku -> {
          skuList.add(sku);
        });
    if (skuList.size() == 0) {
      Observable.from(itemDetails)
          .filter(sku -> color.equals(sku.color))
          .subscribe(skuList::add);
    }
    return skuList.get(0);
  }

  /**
   * Linear scan by SKU id that returns the first match, or null when no SKU carries that id.
   */
  public Sku getSku(long itemId) {
    Sku sku = null;
    for (Sku o : itemDetails) {
      if (o.id == itemId) {
        return o;
      }
    }
    return sku;
  }

  /**
   * Sets favRegistered on the SKU objects inside itemDetails, marking every one whose color and
   * size equal the argument's.
   */
  public void setFavorite(Sku mSku) {
    Observable.from(itemDetails).filter(sku -> sku.color.equals(mSku.color))
        .filter(sku -> sku.size.equals(mSku.size))
        .subscribe(s -> s.favRegistered = true);
  }

  /**
   * サイズに含まれるカラーを取得する
   *
   * @return
   */
  public List<Sku> getColorList() {
    // colors and skuColorList stay index-aligned: the filter admits a SKU only when its color is
    // new, so each color keeps its first SKU. For (red,S), (red,M), (blue,M) the result is
    // (red,S), (blue,M).
    final List<String> colors = new ArrayList<>();
    final List<Sku> skuColorList = new ArrayList<>();
    Observable.from(itemDetails).filter(sku -> !colors.contains(sku.color))
        .subscribe(sku -> {
          colors.add(sku.color);
          skuColorList.add(sku);
        });
    return skuColorList;
  }

  /**
   * コーディネートで選択したサイズのカラーを取得する
   *
   * @param size
   * @return
   */
  public List<Sku> getColorList(String size) {
    final List<String> colors = new ArrayList<>();
    final List<Sku> skuColorList = new ArrayList<>();
    Observable.from(itemDetails).filter(sku -> !colors.contains(sku.color))
        .subscribe(sku -> {
          colors.add(sku.color);
          skuColorList.add(sku);
        });

    // Second pass swaps each color's slot for a SKU of the requested size, the last such SKU
    // winning. For (red,S), (red,M), (blue,M) and size M the result is (red,M), (blue,M); a color
    // lacking that size keeps its first SKU.
    Observable.from(itemDetails)
        .filter(sku -> size.equals(sku.size))
        .subscribe(sku -> {
          int i = colors.indexOf(sku.color);
          if (i >= 0) {
            skuColorList.set(i, sku);
          }
        });
    return skuColorList;
  }

  /**
   * Gallery order: one image per distinct color, then the item's own imageUrl, then subImageUrls,
   * which must not be null. getImageUrls builds the same list.
   */
  public ArrayList<String> getColorImageUrls() {
    ArrayList<String> allImages = new ArrayList<>();
    ArrayList<String> colorImages = new ArrayList<>();
    final List<String> colors = new ArrayList<>();
    Observable.from(itemDetails).filter(sku -> !colors.contains(sku.color))
        .subscribe(sku -> {
          colors.add(sku.color);
          colorImages.add(sku.imageUrl);
        });

    allImages.addAll(colorImages);
    allImages.add(this.imageUrl);
    allImages.addAll(this.subImageUrls);

    return allImages;
  }

  public ArrayList<String> getImageUrls() {
    ArrayList<String> allImages = new ArrayList<>();
    ArrayList<String> colorImages = new ArrayList<>();
    final List<String> colors = new ArrayList<>();
    Observable.from(itemDetails).filter(sku -> !colors.contains(sku.color))
        .subscribe(sku -> {
          colors.add(sku.color);
          colorImages.add(sku.imageUrl);
        });
    allImages.addAll(colorImages);
    allImages.add(this.imageUrl);
    allImages.addAll(this.subImageUrls);

    return allImages;
  }

  /**
   * カラー選択
   */
  public List<Sku> getColors(String imageUrl, List<String> subImageUrls) {
    final List<String> colors = new ArrayList<>();
    final List<Sku> skuList = new ArrayList<>();
    Observable.from(itemDetails).filter(sku -> !colors.contains(sku.color))
        .subscribe(sku -> {
          colors.add(sku.color);
          skuList.add(sku);
        });
    // Marks the first color as chosen on the shared SKU object, so the flag also stays set in
    // itemDetails; at least one SKU must exist.
    skuList.get(0).colorSelected = true;

    // Appends image-only entries after the color SKUs: one for imageUrl, then one per sub image
    // URL, each a fresh Sku with an empty color that is not added to itemDetails.
    Sku sku = new Sku();
    sku.color = "";
    sku.imageUrl = imageUrl;
    sku.colorSelected = false;
    skuList.add(sku);
    for (String url : subImageUrls) {
      sku = new Sku();
      sku.color = "";
      sku.imageUrl = url;
      skuList.add(sku);
    }
    return skuList;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.id);
    dest.writeString(this.makerPId);
    dest.writeString(this.name);
    dest.writeString(this.brandId);
    dest.writeString(this.brandName);
    dest.writeString(this.salesStartDay);
    dest.writeString(this.imageUrl);
    dest.writeStringList(this.subImageUrls);
    dest.writeStringList(this.colorImageUrls);
    dest.writeString(this.categoryId);
    dest.writeString(this.description);
    dest.writeString(this.material);
    dest.writeString(this.price);
    dest.writeString(this.priceTax);
    dest.writeByte(this.popular ? (byte) 1 : (byte) 0);
    dest.writeByte(this.newly ? (byte) 1 : (byte) 0);
    dest.writeTypedList(this.itemDetails);
    dest.writeList(this.sizeDetail);
    dest.writeByte(this.isDisplaySimilarLink ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isSimilarItem ? (byte) 1 : (byte) 0);
    dest.writeValue(this.originalItemId);
    dest.writeTypedList(this.colorDetails);
    dest.writeValue(this.favCount);
    dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    dest.writeByte(this.change ? (byte) 1 : (byte) 0);
    dest.writeByte(this.favoriteFlg ? (byte) 1 : (byte) 0);
    dest.writeString(this.wearer);
    dest.writeInt(this.rank);
    dest.writeString(this.title);
    dest.writeString(this.beacon);
    dest.writeString(this.mostSimilerItemColor);
    dest.writeString(this.modelWearColor);
    dest.writeString(this.colorCode);
    dest.writeString(this.orderMethod);
  }

  public StyleItem() {
  }

  protected StyleItem(Parcel in) {
    this.id = (Long) in.readValue(Long.class.getClassLoader());
    this.makerPId = in.readString();
    this.name = in.readString();
    this.brandId = in.readString();
    this.brandName = in.readString();
    this.salesStartDay = in.readString();
    this.imageUrl = in.readString();
    this.subImageUrls = in.createStringArrayList();
    this.colorImageUrls = in.createStringArrayList();
    this.categoryId = in.readString();
    this.description = in.readString();
    this.material = in.readString();
    this.price = in.readString();
    this.priceTax = in.readString();
    this.popular = in.readByte() != 0;
    this.newly = in.readByte() != 0;
    this.itemDetails = in.createTypedArrayList(Sku.CREATOR);
    this.sizeDetail = new ArrayList<Map<String, String>>();
    // readList fills the list created on the line above, so that list must exist before this call.
    in.readList(this.sizeDetail, List.class.getClassLoader());
    this.isDisplaySimilarLink = in.readByte() != 0;
    this.isSimilarItem = in.readByte() != 0;
    this.originalItemId = (Long) in.readValue(Long.class.getClassLoader());
    this.colorDetails = in.createTypedArrayList(ColorDetail.CREATOR);
    this.favCount = (Long) in.readValue(Long.class.getClassLoader());
    this.select = in.readByte() != 0;
    this.change = in.readByte() != 0;
    this.favoriteFlg = in.readByte() != 0;
    this.wearer = in.readString();
    this.rank = in.readInt();
    this.title = in.readString();
    this.beacon = in.readString();
    this.mostSimilerItemColor = in.readString();
    this.modelWearColor = in.readString();
    this.colorCode = in.readString();
    this.orderMethod = in.readString();
  }

  public static final Parcelable.Creator<StyleItem> CREATOR = new Parcelable.Creator<StyleItem>() {
    @Override
    public StyleItem createFromParcel(Parcel source) {
      return new StyleItem(source);
    }

    @Override
    public StyleItem[] newArray(int size) {
      return new StyleItem[size];
    }
  };
}
