package com.evnenix.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Purchase item row whose fields are filled by PurchaseItemView_ViewBinding.
 */
public class PurchaseItemView extends RelativeLayout {
    @BindView
    FixedRatioImageView itemImageView;
    @BindView
    ImageView select;
    @BindView
    TextView title;
    @BindView
    TextView color;
    @BindView
    TextView size;
    @BindView
    ImageView purchaseOverlayView;
    @BindView
    LinearLayout partsLayout;
    @BindView
    TextView properPrice;
    @BindView
    TextView price;
    @BindView
    TextView discount;

    protected PurchaseItemView() {
        super(null);
    }

    /**
     * Clicks attach to partsLayout rather than the whole row. partsLayout must already be bound,
     * or this throws NullPointerException.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        partsLayout.setOnClickListener(l);
    }
}
