/*
 * Implements Unbinder for RentalPresentCardView. The constructor looks up present_layout in the
 * source view as a RelativeLayout. unbind keeps no target and throws IllegalStateException on
 * every call.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class RentalPresentCardView_ViewBinding implements Unbinder {
    public RentalPresentCardView_ViewBinding(RentalPresentCardView target, View source) {
        RelativeLayout presentLayout = Utils.findRequiredViewAsType(source, R.id.present_layout, "field 'presentLayout'", RelativeLayout.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
