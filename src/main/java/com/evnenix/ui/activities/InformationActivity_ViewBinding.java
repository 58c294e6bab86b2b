/*
 * Assigns InformationActivity's toolbar and fragment container fields from a root view, and nulls
 * them on unbind.
 */
package com.evnenix.ui.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class InformationActivity_ViewBinding implements Unbinder {
    private InformationActivity target;

    public InformationActivity_ViewBinding(InformationActivity target, View source) {
        this.target = target;

        // Either lookup throws if its id is absent or the view's type differs, and the field name
        // appears in the error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        InformationActivity target = this.target;
        // Guards against a second unbind: target is cleared before the fields, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.container = null;
    }
}
