/*
 * Binds the three annotated fields of a RentalCampaignHangerView, hanger_layout,
 * hanger_overlay_view and ribbon, to views found by id in the source view. unbind clears them and
 * forgets the target; calling unbind again throws IllegalStateException. Each lookup fails if its
 * id is missing or has another type.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class RentalCampaignHangerView_ViewBinding implements Unbinder {
    private RentalCampaignHangerView target;

    public RentalCampaignHangerView_ViewBinding(RentalCampaignHangerView target, View source) {
        this.target = target;

        target.hangerLayout = Utils.findRequiredViewAsType(source, R.id.hanger_layout, "field 'hangerLayout'", RelativeLayout.class);
        target.overlayView = Utils.findRequiredViewAsType(source, R.id.hanger_overlay_view, "field 'overlayView'", ImageView.class);
        target.ribbon = Utils.findRequiredViewAsType(source, R.id.ribbon, "field 'ribbon'", TextView.class);
    }

    @Override
    public void unbind() {
        RentalCampaignHangerView target = this.target;
        // Once the target is cleared below, every later call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hangerLayout = null;
        target.overlayView = null;
        target.ribbon = null;
    }
}
