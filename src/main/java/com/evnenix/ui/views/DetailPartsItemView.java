/*
 * Part row on a detail screen: the constructor inflates view_detail_parts_item into itself and
 * binds its labels, spinners, image and buttons through ButterKnife. Each listener setter installs
 * lambdas that pass the view's styleItem and sku to the given listener, and a null listener turns
 * clicks into no-ops. The image is touched by both the style-item setter and the push setters, so
 * the order of those calls matters.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.api.responses.Sku;
import com.evnenix.data.api.responses.StyleItem;
import com.evnenix.ui.listener.OnPresalePushClickListener;
import com.evnenix.ui.listener.OnRestockPushClickListener;
import com.evnenix.ui.listener.OnStyleItemClickListener;

public class DetailPartsItemView extends RelativeLayout {
    @BindView(R.id.parts_label)
    HotNewLabelItemView label;
    @BindView(R.id.parts_title)
    TextView title;
    @BindView(R.id.parts_brand)
    TextView brand;
    @BindView(R.id.parts_price)
    TextView price;
    @BindView(R.id.parts_image)
    ImageView image;
    @BindView(R.id.parts_color)
    Spinner colorSpinner;
    @BindView(R.id.parts_size)
    Spinner sizeSpinner;
    @BindView(R.id.parts_stock)
    TextView stock;
    @BindView(R.id.parts_stock_image)
    ImageView stockImage;
    @BindView(R.id.parts_scheduled_arrival_date)
    TextView scheduledArrivalDate;
    @BindView(R.id.parts_scheduled_arrival_date_label)
    TextView scheduledArrivalDateLabel;
    @BindView(R.id.parts_rental)
    Button rental;
    @BindView(R.id.parts_restock_push)
    Button restockPush;
    @BindView(R.id.parts_presale_push)
    Button presalePush;

    private StyleItem styleItem;
    private Sku sku;

    public DetailPartsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_detail_parts_item, this, true);
        ButterKnife.bind(this);
    }

    public Sku getSku() {
        return sku;
    }

    public StyleItem getStyleItem() {
        return styleItem;
    }

    /**
     * Clears the image's click handler, so a later setOnStyleItemClickListener is needed to make
     * the image respond again; the rental button is left alone.
     */
    public void setOnPresalePushClickListener(OnPresalePushClickListener listener) {
        image.setOnClickListener(null);
        presalePush.setOnClickListener(view -> onPresalePushClick(listener, view));
    }

    public void setOnRestockPushClickListener(OnRestockPushClickListener listener) {
        image.setOnClickListener(null);
        restockPush.setOnClickListener(view -> onRestockPushClick(listener, view));
    }

    /**
     * Image and rental clicks both end in onStyleItemClick with the same arguments, so the
     * listener cannot tell them apart. Calling a push setter after this one removes the image
     * handler again.
     */
    public void setOnStyleItemClickListener(OnStyleItemClickListener listener) {
        image.setOnClickListener(view -> onStyleItemImageClick(listener, view));
        rental.setOnClickListener(view -> onStyleItemRentalClick(listener, view));
    }

    public void setSkuConditionListener(SkuConditionListener listener) {
    }

    /**
     * Forwards styleItem and sku as they are at click time, not as they were when the setter ran;
     * a null listener makes the click do nothing.
     */
    private void onRestockPushClick(OnRestockPushClickListener listener, View view) {
        if (listener != null) {
            listener.onRestockPushClick(styleItem, sku);
        }
    }

    private void onPresalePushClick(OnPresalePushClickListener listener, View view) {
        if (listener != null) {
            listener.onPresalePushClick(styleItem, sku);
        }
    }

    private void onStyleItemImageClick(OnStyleItemClickListener listener, View view) {
        if (listener != null) {
            listener.onStyleItemClick(styleItem, sku);
        }
    }

    private void onStyleItemRentalClick(OnStyleItemClickListener listener, View view) {
        if (listener != null) {
            listener.onStyleItemClick(styleItem, sku);
        }
    }

    public interface SkuConditionListener {
    }
}
