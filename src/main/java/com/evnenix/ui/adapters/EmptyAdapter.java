/*
 * Base for adapters that show a single placeholder row in place of their data. When getDataCount
 * is zero and showEmpty is set, the count is 1 and the view type is EMPTY_VIEW_TYPE, which is
 * routed to createEmptyViewHolder. Otherwise the subclass supplies the count, the view types and
 * the holders.
 */
package com.evnenix.ui.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

abstract class EmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    boolean showEmpty = false;

    @Override
    public int getItemCount() {
        int count = getDataCount();

        if(count == 0 && showEmpty) {
            return 1;
        }
        return getDataItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int count = getDataCount();
        if(count == 0 && showEmpty) {
            return EMPTY_VIEW_TYPE;
        }
        return getDataViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == EMPTY_VIEW_TYPE) {
            return createEmptyViewHolder(parent);
        }
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Does not notify; the placeholder appears on the next refresh.
     */
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    /**
     * Subclass view types must differ from this value; the subclasses here use 1 to 3.
     */
    private static final int EMPTY_VIEW_TYPE = 1000;

    abstract RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent);

    abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    abstract int getDataCount();

    abstract int getDataViewType(int position);

    abstract int getDataItemCount();
}
