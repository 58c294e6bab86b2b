/*
 * Implements Unbinder for RentalLockView. The constructor looks up lock_overlay_view in the source
 * view as an ImageView. unbind keeps no target and throws IllegalStateException on every call.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class RentalLockView_ViewBinding implements Unbinder {

    public RentalLockView_ViewBinding(RentalLockView target, View source) {
        ImageView overlayView = Utils.findRequiredViewAsType(source, R.id.lock_overlay_view, "field 'overlayView'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
