/*
 * Shows one billing period: the month, start date, monthly fee, shipping fee and count, total and
 * points, plus optional notes under the fee and shipping lines. The constructor inflates and binds
 * the child views, and bindHistory fills them from one PaymentHistory. Each amount goes through a
 * different FormatUtil method when it is zero than when it is not.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.api.responses.PaymentHistory;
import com.evnenix.util.FormatUtil;

public class PaymentHistoryItemView extends RelativeLayout {
  @BindView(R.id.payment_month) TextView paymentMonth;
  @BindView(R.id.payment_date) TextView paymentDate;
  @BindView(R.id.payment_amount) TextView paymentAmount;
  @BindView(R.id.payment_shipping) TextView paymentShipping;
  @BindView(R.id.payment_shipping_count) TextView paymentShippingCount;
  @BindView(R.id.payment_amount_note) TextView paymentAmountNote;
  @BindView(R.id.payment_shipping_note) TextView paymentShippingNote;
  @BindView(R.id.payment_total) TextView paymentTotal;
  @BindView(R.id.payment_point) TextView paymentPoint;

  LayoutInflater inflater;

  /**
   * There is only this Context constructor, so the view is created in code.
   */
  public PaymentHistoryItemView(Context context) {
    super(context);
    inflater = LayoutInflater.from(context);
    initLayout();
  }

  public void initLayout() {
    inflater.inflate(R.layout.view_payment_history_item, this, true);
    ButterKnife.bind(this);
  }

  /**
   * Updates the text or visibility of every field on each call, so a reused row keeps nothing
   * visible from an earlier history.
   */
  public void bindHistory(PaymentHistory paymentHistory) {
    paymentMonth.setText(paymentHistory.paymentMonth);
    paymentDate.setText(FormatUtil.formatRequestDate(paymentHistory.useStartDate));
    // Zero goes to formatMonthlyFee, and any other value, including a negative one, goes to
    // formatMonthlyFeeWithTax. The same zero test picks the formatter for shipping and total
    // below.
    paymentAmount.setText(paymentHistory.amountWithTax == 0 ?
        FormatUtil.formatMonthlyFee(paymentHistory.amountWithTax) :
        FormatUtil.formatMonthlyFeeWithTax(paymentHistory.amountWithTax));
    paymentShipping.setText(paymentHistory.postageTax == 0 ?
        FormatUtil.formatReturnFee(paymentHistory.postageTax) :
        FormatUtil.formatReturnFeeWithTax(paymentHistory.postageTax));
    paymentShippingCount.setText(paymentHistory.amountTaxCount);
    paymentTotal.setText(paymentHistory.total == 0 ?
        FormatUtil.formatRequestTotal(paymentHistory.total) :
        FormatUtil.formatRequestTotalWithTax(paymentHistory.total));
    paymentPoint.setText(FormatUtil.formatPoints(paymentHistory.point));

    // A null or empty note hides its line. The text is set only when a note exists, so a hidden
    // note view may still hold old text.
    paymentAmountNote.setVisibility(TextUtils.isEmpty(paymentHistory.amountNote) ? GONE : VISIBLE);
    if (!TextUtils.isEmpty(paymentHistory.amountNote)) {
      paymentAmountNote.setText(paymentHistory.amountNote);
    }
    paymentShippingNote.setVisibility(TextUtils.isEmpty(paymentHistory.amountTaxNote) ? GONE : VISIBLE);
    if (!TextUtils.isEmpty(paymentHistory.amountTaxNote)) {
      paymentShippingNote.setText(paymentHistory.amountTaxNote);
    }
  }
}
