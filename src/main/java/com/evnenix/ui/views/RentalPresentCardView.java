/*
 * A RelativeLayout subclass with a protected no-argument constructor.
 */
package com.evnenix.ui.views;

import android.widget.RelativeLayout;

public class RentalPresentCardView extends RelativeLayout {

    protected RentalPresentCardView() {
        super(null);
    }
}
