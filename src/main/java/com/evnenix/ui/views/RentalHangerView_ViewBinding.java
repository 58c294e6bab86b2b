/*
 * Implements Unbinder for RentalHangerView. The constructor looks up hanger_layout in the source
 * view as a RelativeLayout. unbind keeps no target and throws IllegalStateException on every call.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class RentalHangerView_ViewBinding implements Unbinder {

    public RentalHangerView_ViewBinding(RentalHangerView target, View source) {
        RelativeLayout hangerLayout = Utils.findRequiredViewAsType(source, R.id.hanger_layout, "field 'hangerLayout'", RelativeLayout.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
