/*
 * Holds the views of a purchasable item tile, bound by PurchaseItemView_ViewBinding, and routes
 * click listeners to the parts area instead of the whole tile.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evnenix.R;

public class PurchaseItemView extends RelativeLayout {
    @BindView(R.id.item_image_view)
    FixedRatioImageView itemImageView;
    @BindView(R.id.select)
    ImageView select;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.color)
    TextView color;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.purchase_overlay_view)
    ImageView purchaseOverlayView;
    @BindView(R.id.parts_layout)
    LinearLayout partsLayout;
    @BindView(R.id.proper_price)
    TextView properPrice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.discount)
    TextView discount;

    protected PurchaseItemView() {
        super(null);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Clicks elsewhere on the tile do not reach l, and this call requires partsLayout to be
        // bound already.
        partsLayout.setOnClickListener(l);
    }
}
