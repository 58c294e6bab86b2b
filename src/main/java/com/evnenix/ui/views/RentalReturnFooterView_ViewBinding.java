/*
 * Binds a RentalReturnFooterView's return button, purchase button and purchase text to views found
 * by id in the source view. unbind nulls them and forgets the target; calling unbind a second time
 * throws IllegalStateException.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class RentalReturnFooterView_ViewBinding implements Unbinder {
    private RentalReturnFooterView target;

    public RentalReturnFooterView_ViewBinding(RentalReturnFooterView target, View source) {
        this.target = target;

        // The two button fields are typed View, so these lookups only require the id to exist and
        // do no type check.
        target.returnButton = Utils.findRequiredView(source, R.id.return_footer_button, "field 'returnButton'");
        target.purchaseButton = Utils.findRequiredView(source, R.id.purchase_footer_button, "field 'purchaseButton'");
        target.purchaseText = Utils.findRequiredViewAsType(source, R.id.purchase_text, "field 'purchaseText'", TextView.class);
    }

    @Override
    public void unbind() {
        RentalReturnFooterView target = this.target;
        // After the first unbind the target is null, so any repeated call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnButton = null;
        target.purchaseButton = null;
        target.purchaseText = null;
    }
}
