/*
 * Shows one entry of a style ranking: an image, the brand name, a new badge and the rank number.
 * The constructor inflates the item layout into this view and binds the fields, after which
 * bindItem fills them from a StyleItem.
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
import com.evnenix.data.api.responses.StyleItem;

/**
 * ランキング部品View
 *
 */
public class RankingPartsItemView extends RelativeLayout {
    @BindView(R.id.rank_number)
    TextView rankNumber;
    @BindView(R.id.style_image_view)
    FixedRatioImageView styleImageView;
    @BindView(R.id.style_brand)
    TextView styleBrandTextView;
    @BindView(R.id.model_height)
    TextView modelHeightTextView;
    @BindView(R.id.new_text)
    TextView newText;
    @BindView(R.id.favorite_image)
    ImageView favoriteImage;

    public RankingPartsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankingPartsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_ranking_style_item, this, true);

        ButterKnife.bind(this);
    }

    public void bindItem(StyleItem item, int ranking) {
        // Glide loads the image into styleImageView without a transition animation.
        Glide.with(getContext())
                .load(item.imageUrl).dontAnimate()
                .into(styleImageView);

        styleBrandTextView.setText(item.brandName);
        // Both branches set the visibility, so a reused view drops a badge left by an earlier
        // item.
        if (item.newly) {
            newText.setVisibility(View.VISIBLE);
        } else {
            newText.setVisibility(View.GONE);
        }
        // 人と比較するモデリングエリア
        modelHeightTextView.setVisibility(View.GONE);

        // ranking is zero-based, so 0 is shown as 1.
        rankNumber.setText(String.valueOf(ranking + 1));
    }
}
