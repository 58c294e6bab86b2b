/*
 * Shows a flat list of purchase history rows with no header. The empty state is handed to
 * EmptyAdapter through createEmptyViewHolder and the count hooks. setPurchases swaps the list and
 * refreshes it, and each position binds the purchase at the same index.
 */
package com.evnenix.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.api.responses.PurchaseHistory;
import com.evnenix.ui.views.PurchaseHistoryItemView;

import java.util.Collections;
import java.util.List;

public class PurchaseHistoryAdapter extends EmptyAdapter {

  private List<PurchaseHistory> purchases = Collections.emptyList();

  @Override
  RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_empty_purchase, parent, false);
    ViewGroup.LayoutParams params = view.getLayoutParams();
    // Sizes the empty view to the list's current bounds so it covers the whole list area.
    params.width = parent.getWidth();
    params.height = parent.getHeight();
    view.setLayoutParams(params);
    return new EmptyViewHolder(view);
  }

  @Override
  RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    // Every data row is a purchase row, so viewType is not checked; getDataViewType always reports
    // 1.
    return new PurchaseViewHolder(new PurchaseHistoryItemView(parent.getContext()));
  }

  @Override
  int getDataCount() {
    return purchases.size();
  }

  @Override
  int getDataItemCount() {
    return purchases.size();
  }

  public boolean hasPurchases() {
    // Same test as getDataCount() > 0, since this list has no header row.
    return purchases.size() > 0;
  }

  public void setPurchases(List<PurchaseHistory> purchases) {
    this.purchases = purchases;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof PurchaseViewHolder) {
      ((PurchaseViewHolder) holder).bind(purchases.get(position));
    }
  }

  @Override
  int getDataViewType(int position) {
    return 1;
  }

  private final class PurchaseViewHolder extends RecyclerView.ViewHolder {

    PurchaseHistoryItemView itemView;

    public PurchaseViewHolder(View itemView) {
      super(itemView);
      this.itemView = (PurchaseHistoryItemView) itemView;
    }

    public void bind(PurchaseHistory purchaseHistory) {
      itemView.bindHistory(purchaseHistory);
    }
  }

  private final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
      super(itemView);
    }

  }

}
