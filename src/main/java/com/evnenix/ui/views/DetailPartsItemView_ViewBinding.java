/*
 * Connects DetailPartsItemView's fourteen bound fields to views found by id in the inflated
 * source, and undoes that in unbind. The constructor assigns each field in turn. Every lookup
 * requires the view to exist and to have the stated type, so a layout change that drops or retypes
 * an id fails here, when the view is bound. unbind runs once and then nulls every field.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class DetailPartsItemView_ViewBinding implements Unbinder {
    private DetailPartsItemView target;

    public DetailPartsItemView_ViewBinding(DetailPartsItemView target, View source) {
        this.target = target;

        // The label must be a HotNewLabelItemView, not just any view. If a lookup throws, the
        // fields assigned before it stay set and the rest stay null.
        target.label = Utils.findRequiredViewAsType(source, R.id.parts_label, "field 'label'", HotNewLabelItemView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.parts_title, "field 'title'", TextView.class);
        target.brand = Utils.findRequiredViewAsType(source, R.id.parts_brand, "field 'brand'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.parts_price, "field 'price'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.parts_image, "field 'image'", ImageView.class);
        target.colorSpinner = Utils.findRequiredViewAsType(source, R.id.parts_color, "field 'colorSpinner'", Spinner.class);
        target.sizeSpinner = Utils.findRequiredViewAsType(source, R.id.parts_size, "field 'sizeSpinner'", Spinner.class);
        target.stock = Utils.findRequiredViewAsType(source, R.id.parts_stock, "field 'stock'", TextView.class);
        target.stockImage = Utils.findRequiredViewAsType(source, R.id.parts_stock_image, "field 'stockImage'", ImageView.class);
        target.scheduledArrivalDate = Utils.findRequiredViewAsType(source, R.id.parts_scheduled_arrival_date, "field 'scheduledArrivalDate'", TextView.class);
        target.scheduledArrivalDateLabel = Utils.findRequiredViewAsType(source, R.id.parts_scheduled_arrival_date_label, "field 'scheduledArrivalDateLabel'", TextView.class);
        target.rental = Utils.findRequiredViewAsType(source, R.id.parts_rental, "field 'rental'", Button.class);
        target.restockPush = Utils.findRequiredViewAsType(source, R.id.parts_restock_push, "field 'restockPush'", Button.class);
        target.presalePush = Utils.findRequiredViewAsType(source, R.id.parts_presale_push, "field 'presalePush'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind finds null and throws
        // IllegalStateException instead of touching the view again.
        DetailPartsItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.label = null;
        target.title = null;
        target.brand = null;
        target.price = null;
        target.image = null;
        target.colorSpinner = null;
        target.sizeSpinner = null;
        target.stock = null;
        target.stockImage = null;
        target.scheduledArrivalDate = null;
        target.scheduledArrivalDateLabel = null;
        target.rental = null;
        target.restockPush = null;
        // After this every bound field is null, so any later use of them in DetailPartsItemView
        // throws NullPointerException.
        target.presalePush = null;
    }
}
