/*
 * Grid-cell view that shows one image with optional brand or title text, a "new" label, a model
 * height label, a pre-sale start day and a favorite icon. Both constructors inflate
 * view_style_item into this layout and bind its child views right away, so any bind method can be
 * called as soon as the view exists. Each bind method fills the cell from one kind of data object.
 * The favorite-capable ones draw the icon from that object's favoriteFlg and attach a click
 * handler that reports the current flag to an OnStyleItemFavoriteClickListener, then flips the
 * flag on the object.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnenix.R;
import com.evnenix.data.api.responses.StaffCoord;
import com.evnenix.data.api.responses.StaffCoordDetail;
import com.evnenix.data.api.responses.StaffCoordRecommendItem;
import com.evnenix.data.api.responses.StaffRecommend;
import com.evnenix.data.api.responses.Style;
import com.evnenix.data.api.responses.StyleItem;
import com.evnenix.data.db.model.CoordCheck;
import com.evnenix.data.db.model.ItemCheck;
import com.evnenix.data.type.CoordinateType;

public class StyleItemView extends RelativeLayout {
  /**
   * Fields are package-private so the binding class in the same package can assign them during
   * ButterKnife.bind.
   */
  @BindView(R.id.style_image_view) FixedRatioImageView styleImageView;
  @BindView(R.id.style_brand) TextView styleBrandTextView;
  @BindView(R.id.model_height) TextView modelHeightTextView;
  @BindView(R.id.new_text) TextView newText;
  @BindView(R.id.pre_sale_coord_start_day) TextView preSaleCoordinateStartDay;
  @BindView(R.id.favorite_image) ImageView favoriteImage;
  LayoutInflater inflater;
  /**
   * Reports the flag as it was before the click, then inverts it on the item itself. For example,
   * an unfavorited style sends false, and afterwards the item holds true. The icon drawable is not
   * changed here; it only changes when setFavorite is called or the view is rebound.
   */
  private static void onStyleFavoriteClick(OnStyleItemFavoriteClickListener onStyleItemFavoriteClickListener, Style item, int position, View v) {
    onStyleItemFavoriteClickListener.onFavoriteClickStyle(item, item.favoriteFlg, position);
    item.favoriteFlg = !item.favoriteFlg;
  }

  /**
   * Same order as onStyleFavoriteClick (report the old flag, then invert it), but it also forwards
   * the hasPickedColor value captured when the view was bound.
   */
  private static void onStyleFavoriteToggle(OnStyleItemFavoriteClickListener onStyleItemFavoriteClickListener, Style item, boolean hasPickedColor, int position, View v) {
    onStyleItemFavoriteClickListener.onFavoriteClickStyleWithFlag(item, item.favoriteFlg, hasPickedColor, position);
    item.favoriteFlg = !item.favoriteFlg;
  }

  /**
   * The recommend, coord, coord-recommend and coord-detail handlers below all follow the same
   * order: notify with the old favoriteFlg, then invert it on the item.
   */
  private static void onRecommendFavoriteClick(OnStyleItemFavoriteClickListener onStyleItemFavoriteClickListener, StaffRecommend item, int position, View v) {
    onStyleItemFavoriteClickListener.onFavoriteClickRecommend(item, item.favoriteFlg, position);
    item.favoriteFlg = !item.favoriteFlg;
  }

  private static void onCoordFavoriteClick(OnStyleItemFavoriteClickListener onStyleItemFavoriteClickListener, StaffCoord item, int position, View v) {
    onStyleItemFavoriteClickListener.onFavoriteClickCoord(item, item.favoriteFlg, position);
    item.favoriteFlg = !item.favoriteFlg;
  }

  private static void onCoordRecommendFavoriteClick(OnStyleItemFavoriteClickListener onStyleItemFavoriteClickListener, StaffCoordRecommendItem item, int position, View v) {
    onStyleItemFavoriteClickListener.onFavoriteClickCoordRecommendItem(item, item.favoriteFlg, position);
    item.favoriteFlg = !item.favoriteFlg;
  }

  private static void onCoordDetailFavoriteClick(OnStyleItemFavoriteClickListener onStyleItemFavoriteClickListener, StaffCoordDetail item, int position, View v) {
    onStyleItemFavoriteClickListener.onFavoriteClickCoordDetail(item, item.favoriteFlg, position);
    item.favoriteFlg = !item.favoriteFlg;
  }

  /**
   * Both constructors inflate and bind immediately, so the child view fields are non-null once
   * construction returns.
   */
  public StyleItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflater = LayoutInflater.from(context);
    initView();
  }

  public StyleItemView(Context context) {
    super(context);
    inflater = LayoutInflater.from(context);
    initView();
  }

  /**
   * One callback per data type. favoriteFlag is always the item's value before the toggle, and
   * position is the value that was passed to the bind call that installed the handler.
   */
  public interface OnStyleItemFavoriteClickListener {
    void onFavoriteClickStyle(Style item, boolean favoriteFlag, int position);

    void onFavoriteClickStyleWithFlag(Style item, boolean favoriteFlag, boolean hasPickedColor,int position);

    void onFavoriteClickRecommend(StaffRecommend item, boolean favoriteFlag, int position);

    void onFavoriteClickCoord(StaffCoord item, boolean favoriteFlag, int position);

    void onFavoriteClickCoordRecommendItem(StaffCoordRecommendItem item, boolean favoriteFlag, int position);

    void onFavoriteClickCoordDetail(StaffCoordDetail item, boolean favoriteFlag, int position);
  }

  /**
   * Chooses title or brand: a non-null coordType equal to the MODEL constant's name shows title,
   * any other coordType shows brandName, and a null coordType falls back to title. For example,
   * coordType "MODEL" gives title, and any other non-null string gives brandName.
   */
  public void bindStyle(Style style, int position, OnStyleItemFavoriteClickListener onStyleItemFavoriteClickListener) {
    // Glide loads the image asynchronously into the target, replacing any earlier request on the
    // same image view, so a recycled cell does not show the previous image once this load takes
    // over.
    Glide.with(getContext()).load(style.getImageUrl()).into(styleImageView);

    if (style.coordType != null) {
      // This is an exact, case-sensitive match against the enum constant's name.
      if (style.coordType.equals(CoordinateType.MODEL.name()))    {
        styleBrandTextView.setText(style.title);
      } else {
        styleBrandTextView.setText(style.brandName);
      }
    } else {
      styleBrandTextView.setText(style.title);
    }

    if (style.newly) {
      newText.setVisibility(VISIBLE);
    } else {
      newText.setVisibility(GONE);
    }

    if (style.modelHeight != null) {
      // Visibility depends on the string returned by getModelHeightWithUnits, which is fetched
      // twice here. An empty result hides the label even though modelHeight is non-null.
      modelHeightTextView.setText(style.getModelHeightWithUnits());
      modelHeightTextView.setVisibility(style.getModelHeightWithUnits().isEmpty() ? GONE : VISIBLE);
    } else {
      modelHeightTextView.setVisibility(GONE);
    }
      favoriteImage.setVisibility(VISIBLE);
      favoriteImage.setImageResource(style.favoriteFlg ? R.drawable.favorite_icon_on : R.drawable.favorite_icon_off);
      // The lambda captures this style and position, so rebinding the view replaces the previous
      // click handler with one for the new item.
      favoriteImage.setOnClickListener(v -> onStyleFavoriteClick(onStyleItemFavoriteClickListener, style, position, v));
  }

  /**
   * Like bindStyle, but it always shows title and never brandName, and favorite clicks go through
   * onFavoriteClickStyleWithFlag together with hasPickedColor.
   */
  public void bindStyleWithFlag(Style style, int position, OnStyleItemFavoriteClickListener onStyleItemFavoriteClickListener, boolean hasPickedColor) {
    Glide.with(getContext()).load(style.getImageUrl()).into(styleImageView);
    styleBrandTextView.setText(style.title);
    if (style.newly) {
      newText.setVisibility(VISIBLE);
    } else {
      newText.setVisibility(GONE);
    }
    if (style.modelHeight != null) {
      modelHeightTextView.setText(style.getModelHeightWithUnits());
      modelHeightTextView.setVisibility(style.getModelHeightWithUnits().isEmpty() ? GONE : VISIBLE);
    } else {
      modelHeightTextView.setVisibility(GONE);
    }
      favoriteImage.setVisibility(VISIBLE);
      favoriteImage.setImageResource(style.favoriteFlg ? R.drawable.favorite_icon_on : R.drawable.favorite_icon_off);
      favoriteImage.setOnClickListener(v -> onStyleFavoriteToggle(onStyleItemFavoriteClickListener, style, hasPickedColor, position, v));
  }

  /**
   * Item cell that sets only the image, brand text and new label. The model height is hidden, and
   * the favorite icon and its handler are left as they were.
   */
  public void bindStyleItem(StyleItem styleItem) {
    Glide.with(getContext()).load(styleItem.imageUrl).into(styleImageView);
    styleBrandTextView.setText(styleItem.brandName);
    if (styleItem.newly) {
      newText.setVisibility(VISIBLE);
    } else {
      newText.setVisibility(GONE);
    }
    modelHeightTextView.setVisibility(GONE);
  }

  /**
   * The height is shown only when modelHeight is non-null, is not the literal text "null", and is
   * non-empty. It is formatted through the staff_detail_height string resource, so a value of
   * "165" is passed as that format's argument.
   */
  public void bindCoordCheck(CoordCheck coordCheck){
    Glide.with(getContext()).load(coordCheck.imageUrl).into(styleImageView);
    styleBrandTextView.setVisibility(GONE);
    newText.setVisibility(GONE);
    if (coordCheck.modelHeight != null) {
      if(coordCheck.modelHeight.equals("null")){
        modelHeightTextView.setVisibility(GONE);
      } else {
        String modelHeight = coordCheck.modelHeight;
        modelHeightTextView.setText(getContext().getString(R.string.staff_detail_height, modelHeight));
        modelHeightTextView.setVisibility(modelHeight.isEmpty() ? GONE : VISIBLE);
      }
    } else {
      modelHeightTextView.setVisibility(GONE);
    }
  }

  public void bindItemCheck(ItemCheck itemCheck) {
    Glide.with(getContext()).load(itemCheck.imageUrl).into(styleImageView);
    styleBrandTextView.setText(itemCheck.itemName);
    newText.setVisibility(GONE);
    modelHeightTextView.setVisibility(GONE);
  }

  /**
   * Pre-sale cell that shows the brand and the coordStartDay text, and always hides the new label.
   */
  public void bindPreSaleStyle(Style style) {
    Glide.with(getContext()).load(style.getImageUrl()).into(styleImageView);
    styleBrandTextView.setText(style.brandName);
    preSaleCoordinateStartDay.setVisibility(VISIBLE);
    preSaleCoordinateStartDay.setText(style.coordStartDay);
    newText.setVisibility(GONE);
    if (style.modelHeight != null) {
      modelHeightTextView.setText(style.getModelHeightWithUnits());
      modelHeightTextView.setVisibility(style.getModelHeightWithUnits().isEmpty() ? GONE : VISIBLE);
    } else {
      modelHeightTextView.setVisibility(GONE);
    }
  }

  /**
   * Pre-sale item variant: the start day comes from salesStartDay, the new label follows
   * item.newly, and the model height is always hidden.
   */
  public void bindPreSaleItem(StyleItem item) {
    Glide.with(getContext()).load(item.imageUrl).into(styleImageView);
    styleBrandTextView.setText(item.brandName);
    modelHeightTextView.setVisibility(GONE);
    if (item.newly) newText.setVisibility(VISIBLE);
    else newText.setVisibility(GONE);
    preSaleCoordinateStartDay.setVisibility(VISIBLE);
    preSaleCoordinateStartDay.setText(item.salesStartDay);
  }

  /**
   * Staff coordinate cell with image, new label and favorite only; the brand text and model height
   * are hidden.
   */
  public void bindStaffCoord(StaffCoord coord,int position, OnStyleItemFavoriteClickListener onStyleItemFavoriteClickListener) {
    Glide.with(getContext()).load(coord.imageUrl).into(styleImageView);
    styleBrandTextView.setVisibility(GONE);
    if (coord.newly) {
      newText.setVisibility(VISIBLE);
    } else {
      newText.setVisibility(GONE);
    }
    modelHeightTextView.setVisibility(GONE);

    favoriteImage.setVisibility(VISIBLE);
    favoriteImage.setImageResource(coord.favoriteFlg ? R.drawable.favorite_icon_on : R.drawable.favorite_icon_off);
    favoriteImage.setOnClickListener(v -> onCoordFavoriteClick(onStyleItemFavoriteClickListener, coord, position, v));
  }

  /**
   * Unlike the Style binds, the raw modelHeight is formatted directly with staff_detail_height. A
   * null or empty value hides the label.
   */
  public void bindStaffRecommend(StaffRecommend recommend, int position, OnStyleItemFavoriteClickListener onStyleItemFavoriteClickListener) {
    Glide.with(getContext()).load(recommend.imageUrl).into(styleImageView);
    styleBrandTextView.setVisibility(GONE);
    if (recommend.newly) {
      newText.setVisibility(VISIBLE);
    } else {
      newText.setVisibility(GONE);
    }
    if (recommend.modelHeight != null) {
      modelHeightTextView.setText(getContext().getString(R.string.staff_detail_height, recommend.modelHeight));
      modelHeightTextView.setVisibility(recommend.modelHeight.isEmpty() ? GONE : VISIBLE);
    } else {
      modelHeightTextView.setVisibility(GONE);
    }
    favoriteImage.setVisibility(VISIBLE);
    favoriteImage.setImageResource(recommend.favoriteFlg ? R.drawable.favorite_icon_on : R.drawable.favorite_icon_off);
    favoriteImage.setOnClickListener(v -> onRecommendFavoriteClick(onStyleItemFavoriteClickListener, recommend, position, v));
  }

  /**
   * Same layout rules as bindStaffRecommend, but the favorite click goes to
   * onFavoriteClickCoordRecommendItem.
   */
  public void bindStaffCoordRecommendItem(StaffCoordRecommendItem item, int position, OnStyleItemFavoriteClickListener onStyleItemFavoriteClickListener) {
    Glide.with(getContext()).load(item.imageUrl).into(styleImageView);
    styleBrandTextView.setVisibility(GONE);
    if (item.newly) {
      newText.setVisibility(VISIBLE);
    } else {
      newText.setVisibility(GONE);
    }
    if (item.modelHeight != null) {
      modelHeightTextView.setText(getContext().getString(R.string.staff_detail_height, item.modelHeight));
      modelHeightTextView.setVisibility(item.modelHeight.isEmpty() ? GONE : VISIBLE);
    } else {
      modelHeightTextView.setVisibility(GONE);
    }
    favoriteImage.setVisibility(VISIBLE);
    favoriteImage.setImageResource(item.favoriteFlg ? R.drawable.favorite_icon_on : R.drawable.favorite_icon_off);
    favoriteImage.setOnClickListener(v -> onCoordRecommendFavoriteClick(onStyleItemFavoriteClickListener, item, position, v));
  }

  /**
   * The detail cell shows brandName and takes its height label from staffHeight rather than
   * modelHeight.
   */
  public void bindStaffCoordDetail(StaffCoordDetail detail, int position,OnStyleItemFavoriteClickListener onStyleItemFavoriteClickListener) {
    Glide.with(getContext()).load(detail.imageUrl).into(styleImageView);
    styleBrandTextView.setText(detail.brandName);
    if (detail.newly) {
      newText.setVisibility(VISIBLE);
    } else {
      newText.setVisibility(GONE);
    }
    if (detail.staffHeight != null) {
      modelHeightTextView.setText(getContext().getString(R.string.staff_detail_height, detail.staffHeight));
      modelHeightTextView.setVisibility(detail.staffHeight.isEmpty() ? GONE : VISIBLE);
    } else {
      modelHeightTextView.setVisibility(GONE);
    }
    favoriteImage.setVisibility(VISIBLE);
    favoriteImage.setImageResource(detail.favoriteFlg ? R.drawable.favorite_icon_on : R.drawable.favorite_icon_off);
    favoriteImage.setOnClickListener(v -> onCoordDetailFavoriteClick(onStyleItemFavoriteClickListener, detail, position, v));
  }

  /**
   * Inflation must come before ButterKnife.bind, because the bind looks up the child IDs under
   * this view and fails on any that are missing.
   */
  public void initView() {
    inflater.inflate(R.layout.view_style_item, this, true);
    ButterKnife.bind(this);
  }

  /**
   * Only redraws the icon and does not change any item's favoriteFlg, so the caller must pass the
   * flag the item now holds.
   */
  public void setFavorite(boolean toggle) {
    favoriteImage.setImageResource(toggle ? R.drawable.favorite_icon_on : R.drawable.favorite_icon_off);
  }
}
