/*
 * Shows the bottom of a purchase screen: a price summary, an optional discount, payment choices
 * and a confirm button. The constructor inflates the layout into this view and binds the annotated
 * fields, and the setters then fill them from caller data. Clicks on listed carriers and credit
 * methods, and on the new-card entry, are forwarded to listeners supplied by the caller. A click
 * is dropped while its listener is null. setEditable switches the same layout between choosing a
 * payment and confirming it.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnenix.R;
import com.evnenix.data.api.responses.PurchaseMethod;
import com.evnenix.data.db.model.CarrierType;
import com.evnenix.util.FormatUtil;
import com.evnenix.util.ViewUtil;

import java.util.List;

public class PurchaseFooterView extends LinearLayout {
    @BindView(R.id.proper_subtotal)
    TextView properSubtotalText;
    @BindView(R.id.label_discount)
    TextView labelDiscount;
    @BindView(R.id.discount_name)
    TextView discountName;
    @BindView(R.id.discount_price)
    TextView discountPrice;
    @BindView(R.id.total)
    TextView totalText;
    @BindView(R.id.point)
    TextView pointText;
    @BindView(R.id.payment_list)
    CarrierListView carrierListView;
    @BindView(R.id.new_card)
    TextView newCard;
    @BindView(R.id.purchase_footer_button)
    Button purchaseFooterButton;
    @BindView(R.id.payment_title)
    TextView paymentTitle;
    View.OnClickListener onItemClickListener;
    View.OnClickListener onNewCardClickListener;

    public PurchaseFooterView(Context context) {
        this(context, null);
    }

    public PurchaseFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PurchaseFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, inflate returns this view itself, so the bind below binds
        // this view's own fields.
        View v = inflater.inflate(R.layout.view_purchase_footer, this, true);

        ButterKnife.bind(v);
    }

    private void notifyItemClicked(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onClick(v);
        }
    }

    private void notifyNewCardClicked(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onClick(v);
        }
    }

    @OnClick(R.id.new_card)
    public void clickNewCard(View v) {
        // The binding class already debounces this click, and ViewUtil is called as well before
        // the listener runs.
        ViewUtil.disableTemporarily(v);
        if (onNewCardClickListener != null) {
            onNewCardClickListener.onClick(v);
        }
    }

    public void setCheckedPayment(String checkedCarrier, Long selectedCreditId) {
        // A carrier choice takes precedence; the credit id is used only when no carrier is given,
        // and it may itself be null.
        if (checkedCarrier != null) {
            carrierListView.setCheckCarrier(checkedCarrier);
        } else {
            carrierListView.setCheckCredit(selectedCreditId);
        }
    }

    public void setCarrierAndMethods(List<CarrierType> carriers, List<PurchaseMethod> methods) {
        // Clearing first lets this method be called again without duplicating entries.
        carrierListView.removeAllViews();
        carrierListView.addCarriers(carriers, v -> notifyItemClicked(v));
        carrierListView.addCredits(methods, v -> notifyNewCardClicked(v));
    }

    public void setPriceSummary(int subtotal, int properSubtotal, int total, int tax, int finalTotal, int point) {
        properSubtotalText.setText(FormatUtil.formatYenWithTax(subtotal));
        // The undiscounted subtotal appears only when it differs: 5000 against 4500 shows it,
        // while 5000 against 5000 hides it. setDiscountText also sets this visibility, so
        // whichever method is called last decides.
        properSubtotalText.setVisibility(subtotal != properSubtotal ? VISIBLE : GONE);
        discountPrice.setText("- " + FormatUtil.formatYen(total));
        totalText.setText(FormatUtil.formatYenWithTax(finalTotal));
        pointText.setText(FormatUtil.formatPointsPlain(point));

    }

    public void setDiscountText(String discountText) {

        // Null and empty text both count as no discount and hide all four discount views.
        boolean hasDiscount = !TextUtils.isEmpty(discountText);
        int vs = hasDiscount ? VISIBLE : GONE;

        properSubtotalText.setVisibility(vs);
        labelDiscount.setVisibility(vs);
        discountName.setVisibility(vs);
        discountPrice.setVisibility(vs);
        discountName.setText(discountText);
    }

    public void setEditable(boolean editable) {
        carrierListView.setChecked(!editable);
        purchaseFooterButton.setText(editable ? R.string.purchase_check : R.string.purchase_determine);
        // The divider after the last entry is shown only in editable mode, when the new-card entry
        // follows the list.
        carrierListView.setShowDividers(editable ? SHOW_DIVIDER_MIDDLE | SHOW_DIVIDER_END : SHOW_DIVIDER_MIDDLE);
        newCard.setVisibility(editable ? VISIBLE : GONE);
        paymentTitle.setText(editable ? R.string.purchase_method : R.string.purchase_method_confirm);
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnNewCardClickListener(View.OnClickListener onNewCardClickListener) {
        this.onNewCardClickListener = onNewCardClickListener;
    }
}
