/*
 * Adapter for the past order list, built on EmptyAdapter hooks: it reports the history count,
 * gives every data row view type 1, and creates either an order row view or an empty-state view.
 * Order rows are OrderHistoryItemView instances created in code and filled by bindHistory from the
 * history at the same position.
 */
package com.evnenix.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.api.responses.OrderHistory;
import com.evnenix.ui.views.OrderHistoryItemView;

import java.util.Collections;
import java.util.List;

/**
 * 過去の予約リストのアダプター
 */
public class OrderHistoryAdapter extends EmptyAdapter {
  private List<OrderHistory> histories = Collections.emptyList();
  
  @Override
  int getDataViewType(int position) {
    return 1;
  }
  
  @Override
  RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent) {
    // Sized to the parent's current width and height so the empty message fills the list; a parent
    // not yet laid out measures 0 here.
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_order, parent, false);
    ViewGroup.LayoutParams lp = v.getLayoutParams();
    lp.width = parent.getWidth();
    lp.height = parent.getHeight();
    v.setLayoutParams(lp);
    return new EmptyViewHolder(v);
  }
  
  @Override
  RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    return new OrderViewHolder(new OrderHistoryItemView(parent.getContext()));
  }
  
  @Override
  int getDataCount() {
    return histories.size();
  }
  
  @Override
  int getDataItemCount() {
    return histories.size();
  }
  
  public boolean hasOrders() {
    return histories.size() > 0;
  }
  
  public void setHistories(List<OrderHistory> histories) {
    // Replaces the list reference and redraws every row.
    this.histories = histories;
    notifyDataSetChanged();
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Position indexes histories directly; other holder types have no data to bind.
    if (holder instanceof OrderViewHolder) {
      ((OrderViewHolder)holder).bind(histories.get(position));
    }
  }
  
  private final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
      super(view);
    }
  }
  
  private final class OrderViewHolder extends RecyclerView.ViewHolder {
    OrderHistoryItemView itemView;
    public OrderViewHolder(View view) {
      super(view);
      itemView = (OrderHistoryItemView)view;
    }
    
    public void bind(OrderHistory history) {
      itemView.bindHistory(history);
    }
  }
}
