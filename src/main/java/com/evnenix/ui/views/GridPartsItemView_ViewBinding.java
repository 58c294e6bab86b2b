/*
 * Assigns GridPartsItemView's ten bound fields from views looked up by id in the inflated layout,
 * and clears them in unbind. Each lookup demands a view of the stated type, so a missing or
 * retyped id fails at binding time rather than later in bind.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class GridPartsItemView_ViewBinding implements Unbinder {
    private GridPartsItemView target;

    public GridPartsItemView_ViewBinding(GridPartsItemView target, View source) {
        this.target = target;

        // partsCard must be a RelativeLayout, while the two layout ids only need to be ViewGroups,
        // matching the field types in GridPartsItemView.
        target.partsCard = Utils.findRequiredViewAsType(source, R.id.parts_layout, "field 'partsCard'", RelativeLayout.class);
        target.partsImage = Utils.findRequiredViewAsType(source, R.id.parts_image, "field 'partsImage'", ImageView.class);
        target.partsBrand = Utils.findRequiredViewAsType(source, R.id.parts_brand, "field 'partsBrand'", TextView.class);
        target.partsTitle = Utils.findRequiredViewAsType(source, R.id.parts_title, "field 'partsTitle'", TextView.class);
        target.partsInfo = Utils.findRequiredViewAsType(source, R.id.parts_info, "field 'partsInfo'", TextView.class);
        target.coordStartDay = Utils.findRequiredViewAsType(source, R.id.pre_sale_coord_start_day, "field 'coordStartDay'", TextView.class);
        target.coordStartDayLayout = Utils.findRequiredViewAsType(source, R.id.search_start_day_layout, "field 'coordStartDayLayout'", ViewGroup.class);
        target.soldOut = Utils.findRequiredViewAsType(source, R.id.sold_out, "field 'soldOut'", TextView.class);
        target.emptyOverlay = Utils.findRequiredViewAsType(source, R.id.empty_overlay, "field 'emptyOverlay'", ViewGroup.class);
        target.favoriteImage = Utils.findRequiredViewAsType(source, R.id.favorite_image, "field 'favoriteImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is taken and cleared first, so a second unbind throws IllegalStateException.
        // After this, any use of the nulled fields in GridPartsItemView, such as bind, throws
        // NullPointerException.
        GridPartsItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.partsCard = null;
        target.partsImage = null;
        target.partsBrand = null;
        target.partsTitle = null;
        target.partsInfo = null;
        target.coordStartDay = null;
        target.coordStartDayLayout = null;
        target.soldOut = null;
        target.emptyOverlay = null;
        target.favoriteImage = null;
    }
}
