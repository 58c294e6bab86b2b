/*
 * Footer with a return button and a purchase button. setOnFooterClickListener routes each button's
 * click to the matching method of one OnRentalFooterClickListener. The clicked view is passed
 * through to the listener.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evnenix.R;

public class RentalReturnFooterView extends RelativeLayout {

    @BindView(R.id.purchase_footer_button)
    View purchaseButton;

    @BindView(R.id.purchase_text)
    TextView purchaseText;

    @BindView(R.id.return_footer_button)
    View returnButton;

    /**
     * No null check: if the listener given to setOnFooterClickListener was null, a click throws
     * NullPointerException.
     */
    private static void onReturnButtonClick(final OnRentalFooterClickListener returnFooterClickListener, final View view) {
        returnFooterClickListener.onReturnClicked(view);
    }

    private static void onPurchaseButtonClick(final OnRentalFooterClickListener returnFooterClickListener, final View view) {
        returnFooterClickListener.onPurchaseClicked(view);
    }

    /**
     * Calling this again replaces both click handlers with ones that use the new listener.
     */
    public void setOnFooterClickListener(OnRentalFooterClickListener returnFooterClickListener) {
        returnButton.setOnClickListener(view -> onReturnButtonClick(returnFooterClickListener, view));
        purchaseButton.setOnClickListener(view -> onPurchaseButtonClick(returnFooterClickListener, view));
    }

    protected RentalReturnFooterView() {
        super(null);
    }

    /**
     * Both callbacks receive the button view that was clicked.
     */
    public interface OnRentalFooterClickListener {
        void onReturnClicked(View view);

        void onPurchaseClicked(View view);
    }

}
