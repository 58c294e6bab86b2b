/*
 * Grid cell for a FavoriteItem. The constructor inflates view_grid_parts_item and binds its views.
 * bind fills image, brand, title, size and color, scheduled arrival date, sold-out state and
 * favorite icon from the item. setListener only stores the card click listener and bind is what
 * attaches it, so it must be set before bind to take effect. Tapping the favorite icon reports the
 * item to the caller and flips favoriteFlg on the item itself, while the icon keeps its old
 * drawable until bind runs again.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evnenix.R;
import com.evnenix.data.api.responses.FavoriteItem;
import com.evnenix.ui.adapters.FavoriteItemAdapter;
import com.evnenix.util.FormatUtil;

public class GridPartsItemView extends RelativeLayout {
    private OnClickListener cardClickListener;
    private LayoutInflater inflater;

    @BindView(R.id.parts_layout)
    RelativeLayout partsCard;
    @BindView(R.id.parts_image)
    ImageView partsImage;
    @BindView(R.id.parts_brand)
    TextView partsBrand;
    @BindView(R.id.parts_title)
    TextView partsTitle;
    @BindView(R.id.parts_info)
    TextView partsInfo;
    @BindView(R.id.pre_sale_coord_start_day)
    TextView coordStartDay;
    @BindView(R.id.search_start_day_layout)
    ViewGroup coordStartDayLayout;
    @BindView(R.id.sold_out)
    TextView soldOut;
    @BindView(R.id.empty_overlay)
    ViewGroup emptyOverlay;
    @BindView(R.id.favorite_image)
    ImageView favoriteImage;

    public GridPartsItemView(Context context) {
        super(context);

        inflater = LayoutInflater.from(context);
        initView();
    }

    public void bind(FavoriteItem favoriteItem, boolean editable, int position, OnFavoriteClickListener OnFavoriteClickListener, FavoriteItemAdapter.EmptyType type) {
        setImage(favoriteItem.imageUrl);
        setBrand(favoriteItem.brandName);
        setTitle(favoriteItem.name);
        setInfo(favoriteItem.size, favoriteItem.color);
        setCoordStartDay(favoriteItem.scheduledArrivalDate);
        // The overlay shows only for sold-out items in non-editable mode; in editable mode a
        // sold-out item shows just the label.
        setSoldOutState(favoriteItem.soldOut, favoriteItem.soldOut && !editable);
        if (null != cardClickListener) {
            partsCard.setOnClickListener(cardClickListener);
        }
        favoriteImage.setImageResource(favoriteItem.favoriteFlg ? R.drawable.favorite_icon_on : R.drawable.favorite_icon_off);
        favoriteImage.setOnClickListener(view -> onFavoriteClick(OnFavoriteClickListener, favoriteItem, position, type, view));
    }

    public void initView() {
        inflater.inflate(R.layout.view_grid_parts_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Redirects to the inner card, leaving this layout's own clickable flag as it was. bind resets
     * the card's flag through setSoldOutState, so call this after bind.
     */
    @Override
    public void setClickable(boolean clickable) {
        partsCard.setClickable(clickable);
    }


    public void setListener(OnClickListener listener) {
        this.cardClickListener = listener;
    }

    private void setSoldOutState(boolean soldOut, boolean emptyOverlayEnable) {
        this.soldOut.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        partsCard.setClickable(!emptyOverlayEnable);
        emptyOverlay.setVisibility(emptyOverlayEnable ? View.VISIBLE : View.GONE);
    }

    private void setInfo(String size, String color) {
        partsInfo.setText(FormatUtil.formatSlashReversed(size, color));
    }

    private void setBrand(String brand) {
        // An empty or null brand collapses the view instead of leaving a blank line.
        partsBrand.setVisibility(TextUtils.isEmpty(brand) ? View.GONE : View.VISIBLE);
        partsBrand.setText(brand);
    }

    private void setCoordStartDay(String startDay) {
        // A null or empty date hides the whole start-day layout rather than just its text.
        if (TextUtils.isEmpty(startDay)) {
            coordStartDayLayout.setVisibility(GONE);
        } else {
            coordStartDay.setText(startDay);
            coordStartDayLayout.setVisibility(VISIBLE);
        }
    }

    private void setEmptyOverlay(boolean enabled) {
        partsCard.setClickable(!enabled);
        emptyOverlay.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the URL into partsImage with Glide's animation turned off.
     */
    private void setImage(String imageUrl) {
        ((RequestBuilder) Glide
                .with(getContext())
                .load(imageUrl)
                .dontAnimate())
                .into(partsImage);
    }

    private void setTitle(String title) {
        partsTitle.setText(title);
    }

    /**
     * The listener receives the flag as it was before the tap, and only then is the item flipped:
     * a favorite (true) is reported as true and becomes false. The listener must not be null.
     */
    private static void onFavoriteClick(OnFavoriteClickListener listener, FavoriteItem favoriteItem, int position, FavoriteItemAdapter.EmptyType emptyType, View view) {
        listener.onFavoriteClick(favoriteItem.id, favoriteItem.favoriteFlg, position, emptyType);
        favoriteItem.favoriteFlg = !favoriteItem.favoriteFlg;
    }

    public interface OnFavoriteClickListener {
        void onFavoriteClick(long id, boolean flg, int position, FavoriteItemAdapter.EmptyType emptyType);
    }
}
