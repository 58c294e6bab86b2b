/*
 * Fills CreditItemView's radio and label fields by id from the inflated source, where each lookup
 * requires a view of the stated type; unbind clears them again. unbind works once: it drops its
 * target first, so a second call throws IllegalStateException.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class CreditItemView_ViewBinding implements Unbinder {
    private CreditItemView target;

    public CreditItemView_ViewBinding(CreditItemView target, View source) {
        this.target = target;

        target.creditRadio = Utils.findRequiredViewAsType(source, R.id.credit_radio, "field 'creditRadio'", RadioButton.class);
        target.creditName = Utils.findRequiredViewAsType(source, R.id.credit_name, "field 'creditName'", TextView.class);
    }

    @Override
    public void unbind() {
        CreditItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.creditRadio = null;
        target.creditName = null;
    }
}
