/*
 * Fills and clears HowToActivity's single toolbar field for ButterKnife.
 */
package com.evnenix.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class HowToActivity_ViewBinding implements Unbinder {
    private HowToActivity target;

    public HowToActivity_ViewBinding(HowToActivity target, View source) {
        this.target = target;

        // Throws if the layout has no toolbar id or the view found there is not a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        HowToActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
