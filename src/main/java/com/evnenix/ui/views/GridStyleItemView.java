/*
 * Renders one grid card for either a style or a staff favorite. A bind method loads the image with
 * Glide, fills the brand, title and height texts, sets the sold-out label (and, for staff, the new
 * label) and wires the heart icon. A tap on the heart sends the current favorite state to an
 * OnFavoriteClickListener and then flips the flag on the bound data object, so the model carries
 * the toggled state. The parts click listener is only stored by setListener and applied during a
 * bind, so it has to be set before binding.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnenix.R;
import com.evnenix.data.api.responses.StaffFavorite;
import com.evnenix.data.api.responses.Style;

public class GridStyleItemView extends RelativeLayout {

    @BindView(R.id.favorite_image)
    ImageView favoriteImage;
    @BindView(R.id.style_image)
    ImageView styleImage;
    @BindView(R.id.style_brand)
    TextView styleBrand;
    @BindView(R.id.style_title)
    TextView styleTitle;
    @BindView(R.id.style_height)
    TextView styleHeight;
    @BindView(R.id.sold_out)
    TextView soldOut;
    @BindView(R.id.parts_layout)
    RelativeLayout parts_layout;
    @BindView(R.id.new_text)
    TextView newText;

    private LayoutInflater layoutInflater;
    /**
     * Applied to parts_layout only when a bind runs. Setting it after a bind, or setting null,
     * leaves the listener the card already has in place.
     */
    private View.OnClickListener partsClickListener;

    public GridStyleItemView(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * Reports the flag as it was before the tap, then inverts it on the Style. For example,
     * favoriteFlg true sends true to the listener and leaves the style at false. The icon is not
     * redrawn here; it shows the flag again only at the next bind.
     */
    private static void toggleStyleFavorite(OnFavoriteClickListener listener, Style style, int position, View view) {
        listener.onStyleFavoriteClick(style.id, style.favoriteFlg, position);
        style.favoriteFlg = !style.favoriteFlg;
    }

    /**
     * Same order as for styles: the listener gets staffCoordinateId and the flag from before the
     * tap, then the StaffFavorite's flag is inverted.
     */
    private static void toggleStaffFavorite(OnFavoriteClickListener listener, StaffFavorite staff, int position, View view) {
        listener.onStaffFavoriteClick(staff.staffCoordinateId, staff.favoriteFlg, position);
        staff.favoriteFlg = !staff.favoriteFlg;
    }

    public void bindStaffFavorite(StaffFavorite staff, int position, OnFavoriteClickListener listener) {
        Glide.with(getContext())
                .load(staff.imageUrl)
                .dontAnimate()
                .into(styleImage);
        styleBrand.setText(staff.brandName);
        styleTitle.setVisibility(View.GONE);
        // The visibility test checks the raw modelHeight, not the formatted string, so an empty
        // height hides the row even though setText still ran.
        if (staff.modelHeight != null) {
            styleHeight.setText(getContext().getString(R.string.staff_detail_height, staff.modelHeight));
            styleHeight.setVisibility(staff.modelHeight.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            styleHeight.setVisibility(View.GONE);
        }
        if(staff.newly) {
            newText.setVisibility(View.VISIBLE);
        } else {
            newText.setVisibility(View.GONE);
        }
        soldOut.setVisibility(staff.soldOutFlg ? View.VISIBLE : View.GONE);
        if(partsClickListener != null)
        parts_layout.setOnClickListener(partsClickListener);
        favoriteImage.setImageResource(staff.favoriteFlg ? R.drawable.favorite_icon_on : R.drawable.favorite_icon_off);
        // The lambda captures this staff object and position, so each rebind points the heart at
        // the newly bound entry.
        favoriteImage.setOnClickListener(view -> toggleStaffFavorite(listener, staff, position, view));
    }

    public void bindStyle(Style style, int position, OnFavoriteClickListener listener) {
        Glide.with(getContext())
                .load(style.imageUrl)
                .dontAnimate()
                .into(styleImage);
        styleBrand.setText(style.brandName);
        styleTitle.setText(style.title);
        // The height getter is called again for each check and use. An empty result hides the row
        // the same way null does.
        if (style.getModelHeightWithUnits() != null) {
            styleHeight.setText(style.getModelHeightWithUnits());
            styleHeight.setVisibility(style.getModelHeightWithUnits().isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            styleHeight.setVisibility(View.GONE);
        }
        soldOut.setVisibility(style.soldOut ? View.VISIBLE : View.GONE);
        if(partsClickListener != null)
        parts_layout.setOnClickListener(partsClickListener);

        favoriteImage.setImageResource(style.favoriteFlg ? R.drawable.favorite_icon_on : R.drawable.favorite_icon_off);
        favoriteImage.setOnClickListener(view -> toggleStyleFavorite(listener, style, position, view));
    }

    /**
     * Inflates the layout into this view with attachToRoot true and only then binds the fields.
     * ButterKnife.bind needs the inflated children to exist, or its required-view lookups fail.
     */
    public void initView() {
        layoutInflater.inflate(R.layout.view_grid_style_item, this, true);
        ButterKnife.bind(this);
    }

    public void setListener(View.OnClickListener listener) {
        partsClickListener = listener;
    }

    /**
     * Each callback receives the entity id, the favorite flag from before the toggle, and the
     * position passed to the bind call.
     */
    public interface OnFavoriteClickListener {
        void onStyleFavoriteClick(long id, boolean favoriteFlag, int position);
        void onStaffFavoriteClick(long id, boolean favoriteFlag, int position);
    }
}
