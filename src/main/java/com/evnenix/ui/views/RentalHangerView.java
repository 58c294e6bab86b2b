/*
 * A RelativeLayout subclass with a protected no-argument constructor.
 */
package com.evnenix.ui.views;

import android.widget.RelativeLayout;

public class RentalHangerView extends RelativeLayout {

    protected RentalHangerView() {
        super(null);
    }
}
