/*
 * Renders one past purchase: its date, its payment method, each ordered item and the totals.
 * bindHistory can be called repeatedly on the same view, because every call overwrites the texts
 * and rebuilds the order rows.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.api.responses.PurchaseHistory;
import com.evnenix.data.api.responses.PurchaseOrder;
import com.evnenix.util.FormatUtil;

import java.text.ParseException;

public class PurchaseHistoryItemView extends RelativeLayout {
    @BindView(R.id.purchase_date)
    TextView purchaseDate;
    @BindView(R.id.purchase_type)
    TextView purchaseType;
    @BindView(R.id.order_container)
    LinearLayout orderContainer;
    @BindView(R.id.purchase_price)
    TextView purchasePrice;
    @BindView(R.id.purchase_point)
    TextView purchasePoint;

    public PurchaseHistoryItemView(Context context) {
        this(context, null);
    }

    public PurchaseHistoryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PurchaseHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_purchase_history_item, this, true);
        // Binding must come after inflation, since the fields are looked up among the children
        // just added.
        ButterKnife.bind(this);
    }

    public void bindHistory(PurchaseHistory history) {
        // A date that cannot be parsed hides the date view instead of failing the whole row, and a
        // later successful bind shows it again.
        try {
            purchaseDate.setText(FormatUtil.formatPurchaseDateTime(history.purchaseDay));
            purchaseDate.setVisibility(VISIBLE);
        } catch (ParseException e) {
            purchaseDate.setVisibility(GONE);
        }

        purchaseType.setText(FormatUtil.formatPaymentMethod(history.paymentDetail));

        // Old rows are removed first so a reused view does not keep a previous purchase's orders;
        // one OrderHistoryItemView is then added per order, in list order.
        orderContainer.removeAllViews();
        for (PurchaseOrder order : history.orders) {
            OrderHistoryItemView itemView = new OrderHistoryItemView(getContext());
            itemView.bindPurchaseOrder(order);
            orderContainer.addView(itemView);
        }

        purchasePrice.setText(FormatUtil.formatRequestAmount(history.amountTax.intValue()));
        purchasePoint.setText(FormatUtil.formatPoints(history.point.intValue()));
    }
}
