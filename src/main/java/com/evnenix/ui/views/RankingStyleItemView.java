/*
 * Shows one ranked item, either a style or a staff ranking, in a row inflated from
 * view_ranking_style_item. The constructor inflates the layout and binds the annotated child
 * views, so either bind method can be called right after construction. Each bind method fills the
 * image, the title or brand, the "new" label, the model height, a 1-based rank and the favorite
 * icon. It then installs a click handler on the favorite icon. That handler sends the item's id
 * and current flag to the listener, then flips the flag on the model object the caller passed in.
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
import com.evnenix.data.api.responses.StaffRanking;
import com.evnenix.data.api.responses.Style;

public class RankingStyleItemView extends RelativeLayout {

    @BindView(R.id.favorite_image)
    ImageView favoriteImage;

    @BindView(R.id.model_height)
    TextView modelHeightTextView;

    @BindView(R.id.new_text)
    TextView newText;

    @BindView(R.id.style_brand)
    TextView styleBrandTextView;

    @BindView(R.id.style_image_view)
    FixedRatioImageView styleImageView;

    @BindView(R.id.rank_number)
    TextView rankNumber;

    public RankingStyleItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two-argument constructor delegates here with defStyleAttr 0.
     */
    public RankingStyleItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the layout's children are added directly to this RelativeLayout,
        // so the later lookups by id find them inside this view.
        inflater.inflate(R.layout.view_ranking_style_item, this, true);
        // Must come after inflation, because binding looks up the child views the inflate call
        // just added.
        ButterKnife.bind(this);
    }

    /**
     * The listener receives the flag as it was before the click, then the model is flipped. For
     * example, a favorited style sends true and then becomes false. The icon is not redrawn here;
     * it shows the new flag on the next bind.
     */
    private static void onStyleFavoriteClick(final OnRankingFavoriteClickListener favoriteClickListener, final Style style, final int position, final View view) {
        favoriteClickListener.onFavoriteClick(style.id, style.favoriteFlg, position);
        style.favoriteFlg = !style.favoriteFlg;
    }

    /**
     * Works like onStyleFavoriteClick, but sends staffCoordinateId as the id.
     */
    private static void onStaffRankingFavoriteClick(final OnRankingFavoriteClickListener favoriteClickListener, final StaffRanking styleCoordinateRanking, final int position, final View view) {
        favoriteClickListener.onFavoriteClick(styleCoordinateRanking.staffCoordinateId, styleCoordinateRanking.favoriteFlg, position);
        styleCoordinateRanking.favoriteFlg = !styleCoordinateRanking.favoriteFlg;
    }

    public void bindStaffRanking(final StaffRanking staffRanking, final int position, final OnRankingFavoriteClickListener favoriteClickListener) {
        // dontAnimate makes Glide show the loaded image without a transition.
        Glide.with(getContext())
                .load(staffRanking.imageUrl)
                .dontAnimate()
                .into(styleImageView);
        styleBrandTextView.setText(staffRanking.brandName);
        if (staffRanking.newly) {
            newText.setVisibility(View.VISIBLE);
        } else {
            newText.setVisibility(View.GONE);

        }
        // A null height hides the row. An empty height still sets the formatted text but hides the
        // row. Any other value is shown through the staff_detail_height string.
        if (staffRanking.modelHeight != null) {
            modelHeightTextView.setText(getContext().getString(R.string.staff_detail_height, staffRanking.modelHeight));
            modelHeightTextView.setVisibility(staffRanking.modelHeight.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            modelHeightTextView.setVisibility(View.GONE);
        }

        // Rank is position plus one, so position 0 shows "1".
        rankNumber.setText(String.valueOf(position + 1));
        favoriteImage.setImageResource(staffRanking.favoriteFlg ? R.drawable.favorite_icon_on : R.drawable.favorite_icon_off);
        // The lambda captures this call's model and position; binding the row again replaces it.
        favoriteImage.setOnClickListener(view -> onStaffRankingFavoriteClick(favoriteClickListener, staffRanking, position, view));
    }

    /**
     * Fills the same views as bindStaffRanking from a Style: the title goes into the brand field
     * and the height comes from getModelHeightWithUnits. The height row's visibility is not
     * changed here.
     */
    public void bindStyle(final Style style, final int position, final OnRankingFavoriteClickListener favoriteClickListener) {

        Glide.with(getContext())
                .load(style.getImageUrl())
                .dontAnimate()
                .into(styleImageView);
        styleBrandTextView.setText(style.title);
        if (style.newly) {
            newText.setVisibility(View.VISIBLE);
        } else {
            newText.setVisibility(View.GONE);
        }
        modelHeightTextView.setText(style.getModelHeightWithUnits());
        rankNumber.setText(String.valueOf(position + 1));
        favoriteImage.setImageResource(style.favoriteFlg ? R.drawable.favorite_icon_on : R.drawable.favorite_icon_off);
        favoriteImage.setOnClickListener(view -> onStyleFavoriteClick(favoriteClickListener, style, position, view));
    }

    /**
     * Callback for favorite taps; favoriteFlg is the value before the tap and position is the
     * bound position.
     */
    public interface OnRankingFavoriteClickListener {
        void onFavoriteClick(long styleId, boolean favoriteFlg, int position);
    }
}
