/*
 * Shows one ranked entry with a rank number, a fixed-ratio image, a name and a date, inflated from
 * view_instagram_item. The constructor inflates before ButterKnife.bind, which resolves the four
 * fields from the inflated children.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;

public class InstagramItemView extends RelativeLayout {
    @BindView(R.id.rank_number)
    TextView rankNumber;
    @BindView(R.id.style_image_view)
    FixedRatioImageView styleImageView;
    @BindView(R.id.instagram_name)
    TextView instagramName;
    @BindView(R.id.instagram_date)
    TextView instagramDate;

    LayoutInflater layoutInflater;

    public InstagramItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = LayoutInflater.from(context);
        initView();
    }

    public void initView() {
        layoutInflater.inflate(R.layout.view_instagram_item, this, true);
        ButterKnife.bind(this);
    }
}
