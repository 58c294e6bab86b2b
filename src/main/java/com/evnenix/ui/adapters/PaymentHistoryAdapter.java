/*
 * Shows a payment history list whose first row is always a contract header, followed by one row
 * per payment, and builds on EmptyAdapter for the empty state. setContractInfo fills the header
 * fields and setPayments supplies the rows. Neither refreshes the list, so their values show once
 * a later refresh rebinds it. The header counts as a data row, so with no payments there is one
 * data row. In that case getItemCount and getItemViewType add a second, empty-state row below the
 * header when showEmpty is set.
 */
package com.evnenix.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.api.responses.PaymentHistory;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.views.PaymentHistoryItemView;
import com.evnenix.util.FormatUtil;

import java.util.Collections;
import java.util.List;

public class PaymentHistoryAdapter extends EmptyAdapter {

  /**
   * Starts as an empty list rather than null, so the counts work before setPayments is called.
   */
  private List<PaymentHistory> payments = Collections.emptyList();
  private String contractDateText = "";
  private boolean canCancel;
  private boolean hasContractDates;
  private boolean showCancelLabel;
  private SharedPreferenceHelper preferenceHelper;

  public PaymentHistoryAdapter(Context context) {
    this.preferenceHelper = new SharedPreferenceHelper(context);
  }

  private View createHeaderView(ViewGroup parent) {
    return LayoutInflater.from(parent.getContext())
        .inflate(R.layout.view_payment_history_header, parent, false);
  }

  @Override
  RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_empty_payment, parent, false);
    ViewGroup.LayoutParams params = view.getLayoutParams();
    // Sizes the empty view to the list's bounds at the moment the holder is created, so it fills
    // the whole list area.
    params.width = parent.getWidth();
    params.height = parent.getHeight();
    view.setLayoutParams(params);
    return new EmptyViewHolder(view);
  }

  @Override
  RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    // Type 0 is the header at position 0 and type 1 a payment row, matching what getDataViewType
    // reports.
    if (viewType == 0) {
      return new PaymentHeaderViewHolder(createHeaderView(parent));
    }
    if (viewType == 1) {
      return new PaymentViewHolder(new PaymentHistoryItemView(parent.getContext()));
    }
    return null;
  }

  @Override
  int getDataCount() {
    // The extra one is the header, so three payments give 4.
    return payments.size() + 1;
  }

  @Override
  int getDataItemCount() {
    return payments.size() + 1;
  }

  public boolean hasPayments() {
    // True only with at least one payment, because the header alone makes the count 1.
    return getDataCount() > 1;
  }

  public void setContractInfo(Context context,
                              String startAt, String endAt,
                              boolean canCancel, int total,
                              boolean isPlanHistory) {
    this.contractDateText = FormatUtil.formatPlanDates(startAt, endAt);
    this.hasContractDates = !TextUtils.isEmpty(startAt) && !TextUtils.isEmpty(endAt);
    this.canCancel = canCancel;
    // For plan history, the label is wanted only when the stored next-month discount is not "-".
    // The header also needs canCancel before it shows the label.
    this.showCancelLabel = isPlanHistory && !preferenceHelper.getNextMonthDiscount().equals("-");
  }

  public void setPayments(List<PaymentHistory> payments) {
    this.payments = payments;
  }

  @Override
  public int getItemCount() {
    // With no payments and showEmpty set, the list shows two rows: the header and the empty state.
    // Otherwise it shows the header plus the payments.
    return (getDataCount() == 1 && showEmpty) ? 2 : getDataItemCount();
  }

  @Override
  public int getItemViewType(int position) {
    // only the header exists, so the row below it is the empty-state row
    if (getDataCount() == 1 && position == 1) {
      return 1000;
    }
    return getDataViewType(position);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Payment rows sit one below their list index because of the header, so position 3 binds
    // payments.get(2).
    if (holder instanceof PaymentHeaderViewHolder) {
      ((PaymentHeaderViewHolder) holder).bind(contractDateText,
          hasContractDates, canCancel, showCancelLabel);
    } else if (holder instanceof PaymentViewHolder) {
      ((PaymentViewHolder) holder).bind(payments.get(position - 1));
    }
  }

  @Override
  int getDataViewType(int position) {
    return (position == 0) ? 0 : 1;
  }

  private final class PaymentViewHolder extends RecyclerView.ViewHolder {

    PaymentHistoryItemView itemView;

    public PaymentViewHolder(View itemView) {
      super(itemView);
      this.itemView = (PaymentHistoryItemView) itemView;
    }

    public void bind(PaymentHistory paymentHistory) {
      itemView.bindHistory(paymentHistory);
    }

  }

  private final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
      super(itemView);
    }

  }

  private class PaymentHeaderViewHolder extends RecyclerView.ViewHolder {
    TextView dateView;
    TextView cancelLabelView;

    public PaymentHeaderViewHolder(View itemView) {
      super(itemView);
      dateView = (TextView) itemView.findViewById(R.id.contract_date);
      cancelLabelView = (TextView) itemView.findViewById(R.id.cancel_label);
    }

    public void bind(String dateText, boolean hasDate, boolean canCancel, boolean showCancelLabel) {
      dateView.setText(dateText);
      dateView.setVisibility(hasDate ? View.VISIBLE : View.GONE);
      // The label needs both flags, and either one being false hides it.
      cancelLabelView.setVisibility(canCancel && showCancelLabel ? View.VISIBLE : View.GONE);
    }
  }
}
