/*
 * Feeds a RecyclerView with search results as StyleItem rows through the EmptyAdapter overrides.
 * The owner loads items with setStyleItems or appendStyleItems, and each call refreshes the whole
 * list. createItemViewHolder builds each row holder with the selection listener current at that
 * moment. onBindViewHolder then hands it the item at the same index as the adapter position. Every
 * item row is drawn in presale form, and a tap reports the item last bound to that row.
 */
package com.evnenix.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.api.responses.StyleItem;
import com.evnenix.ui.listener.StyleItemSelectedListener;
import com.evnenix.ui.views.StyleItemView;

import java.util.Collections;
import java.util.List;

public class SearchStyleItemAdapter extends EmptyAdapter {

    /**
     * Starts as the immutable Collections.emptyList(); appendStyleItems therefore replaces an
     * empty list rather than calling addAll on it.
     */
    private List<StyleItem> styleItems = Collections.emptyList();
    /**
     * When above zero, getDataItemCount includes one footer row, which getDataViewType places at
     * the last position.
     */
    private int footerCount = 0;
    /**
     * Copied into each holder when it is created; changing it later does not reach holders that
     * already exist.
     */
    private StyleItemSelectedListener itemSelectedListener;

    @Override
    RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent) {
        // Stretches the empty-search placeholder to the parent's current pixel size so that it
        // fills the list area.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_search, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = parent.getWidth();
        params.height = parent.getHeight();
        view.setLayoutParams(params);

        SearchStyleItemAdapter.EmptyViewHolder viewHolder = new SearchStyleItemAdapter.EmptyViewHolder(view);
        return viewHolder;
    }

    @Override
    RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Type 1 is an item row using the style-row layout, and type 2 is the bottom footer
            // layout.
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_view, parent, false);
                SearchStyleItemAdapter.StyleItemViewHolder itemHolder = new SearchStyleItemAdapter.StyleItemViewHolder(view, itemSelectedListener);

                return itemHolder;
            case 2:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_list_bottom, parent, false);
                SearchStyleItemAdapter.FooterViewHolder footerViewHolder = new SearchStyleItemAdapter.FooterViewHolder(footerView);

                return footerViewHolder;
            default:
                return new StyleItemViewHolder(null, itemSelectedListener);
        }
    }

    @Override
    int getDataCount() {
        return styleItems.size();
    }

    @Override
    int getDataViewType(int position) {
        int viewType = 1;
        // Returns 2 only for the final position while footerCount is positive; every other row is
        // type 1.
        if (position == getItemCount() - 1 && footerCount > 0) {
            viewType = 2;
        }

        return viewType;
    }

    @Override
    int getDataItemCount() {
        return styleItems.size() + footerCount;
    }

    public void appendStyleItems(List<StyleItem> moreItems) {
        // Once the first non-empty batch is assigned, the adapter holds that caller's list and
        // later batches are added into the same object.
        if (styleItems.size() == 0) {
            styleItems = moreItems;
        } else {
            styleItems.addAll(moreItems);
        }

        // Every row is redrawn, since no inserted range is reported.
        notifyDataSetChanged();
    }

    public boolean hasStyleItems() {
        return styleItems.size() > 0;
    }

    public void setStyleItems(List<StyleItem> styleItems) {
        this.styleItems = styleItems;

        notifyDataSetChanged();
    }

    public void setItemSelectedListener(StyleItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only item holders need data; footer and empty holders are left as inflated.
        if (holder instanceof SearchStyleItemAdapter.StyleItemViewHolder) {
            ((SearchStyleItemAdapter.StyleItemViewHolder)holder).bind(styleItems.get(position));
        }
    }

    public final class StyleItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final StyleItemView styleItemView;
        private StyleItem styleItem;
        private StyleItemSelectedListener selectedListener;

        public StyleItemViewHolder(View itemView, StyleItemSelectedListener selectedListener) {
            super(itemView);
            this.selectedListener = selectedListener;
            this.styleItemView = (StyleItemView) itemView.findViewById(R.id.style_item_view);
            this.itemView.setOnClickListener(this);
        }

        public void bind(StyleItem styleItem) {
            this.styleItem = styleItem;
            // Every StyleItem goes through bindPreSaleItem; this adapter has no regular or
            // favorite path.
            this.styleItemView.bindPreSaleItem(styleItem);
        }

        @Override
        public void onClick(View view) {
            // If no listener was present at creation, the click is ignored.
            if (selectedListener != null) {
                selectedListener.onStyleItemSelected(styleItem);
            }
        }
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
