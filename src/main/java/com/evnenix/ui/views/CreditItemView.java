/*
 * Row for one saved payment card. The constructor inflates item_credit into this layout and binds
 * the radio button and label. bind then stores the PurchaseMethod, routes radio clicks to the
 * caller's listener, and shows card number, limit month and limit year through
 * FormatUtil.formatSlashTriple. The checked state lives only on the radio button.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.api.responses.PurchaseMethod;
import com.evnenix.util.FormatUtil;

public class CreditItemView extends RelativeLayout {
    private PurchaseMethod purchase;
    @BindView(R.id.credit_radio)
    RadioButton creditRadio;
    @BindView(R.id.credit_name)
    TextView creditName;

    public CreditItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Relies on init having run in the constructor, since the bound views are null until
     * ButterKnife.bind.
     */
    public void bind(PurchaseMethod purchase, View.OnClickListener listener) {
        this.purchase = purchase;
        creditRadio.setOnClickListener(listener);
        creditName.setText(FormatUtil.formatSlashTriple(
                purchase.cardNo,
                purchase.limitMonth,
                purchase.limitYear));
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_credit, this, true);
        ButterKnife.bind(this);
    }

    public boolean isChecked() {
        return creditRadio.isChecked();
    }

    public PurchaseMethod getPurchase() {
        return purchase;
    }

    public void setChecked(boolean checked) {
        creditRadio.setChecked(checked);
    }
}
