/*
 * Feeds a RecyclerView with search results as style rows by filling in the EmptyAdapter base
 * through its create, count and view-type overrides. The owner loads data with setStyles or
 * appendStyles, and each of these refreshes every row. The owner also registers the select and
 * favorite listeners. createItemViewHolder builds the holders and onBindViewHolder fills them,
 * using the adapter position directly as the list index because there is no header row. A tap on a
 * row reports the style last bound to that holder.
 */
package com.evnenix.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.api.responses.Style;
import com.evnenix.ui.listener.StyleSelectedListener;
import com.evnenix.ui.views.StyleItemView;

import java.util.Collections;
import java.util.List;

public class SearchStyleAdapter extends EmptyAdapter {

    /**
     * Starts as the immutable Collections.emptyList(), which is why appendStyles replaces an empty
     * list instead of adding to it.
     */
    private List<Style> styles = Collections.emptyList();
    /**
     * When above zero, adds one trailing row to getDataItemCount, and getDataViewType marks the
     * last position as type 2.
     */
    private int footerCount = 0;
    private StyleItemView.OnStyleItemFavoriteClickListener favoriteClickListener;
    private StyleSelectedListener styleSelectedListener;

    @Override
    RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_search, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = parent.getWidth();
        params.height = parent.getHeight();
        view.setLayoutParams(params);

        EmptyViewHolder viewHolder = new EmptyViewHolder(view);
        return viewHolder;
    }

    @Override
    RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is a style row and 2 is the footer, matching the values getDataViewType
        // returns.
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_view, parent, false);
                // The select listener is read when the holder is created, so
                // setStyleSelectedListener must be called before rows are built for taps on them
                // to be reported.
                StyleViewHolder itemHolder = new StyleViewHolder(view, styleSelectedListener);
                return itemHolder;
            case 2:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_list_bottom, parent, false);
                FooterViewHolder footerViewHolder = new FooterViewHolder(footerView);
                return footerViewHolder;
            default:
                return new StyleViewHolder(null, styleSelectedListener);
        }
    }

    @Override
    int getDataCount() {
        return styles.size();
    }

    @Override
    int getDataViewType(int position) {
        int viewType = 1;
        // Only the last position can be a footer, and only while footerCount is above zero; every
        // other position is a style row.
        if (position == getItemCount() - 1 && footerCount > 0) {
            viewType = 2;
        }
        return viewType;
    }

    @Override
    int getDataItemCount() {
        return styles.size() + footerCount;
    }

    public void appendStyles(List<Style> moreStyles) {
        // An empty list is swapped out because Collections.emptyList() throws on addAll. After the
        // swap the adapter holds the caller's list object itself, so later appends add into that
        // same list.
        if (styles.size() == 0) {
            styles = moreStyles;
        } else {
            styles.addAll(moreStyles);
        }

        // A full refresh is used because the appended range is not reported as an insertion.
        notifyDataSetChanged();
    }

    public boolean hasStyles() {
        return styles.size() > 0;
    }

    public void setStyles(List<Style> styles) {
        this.styles = styles;

        notifyDataSetChanged();
    }

    public void notifyStyleChangedAt(int position) {
        // The position is passed unchanged because adapter positions and list indices are the same
        // here.
        notifyItemChanged(position);
    }

    public void setFavoriteClickListener(StyleItemView.OnStyleItemFavoriteClickListener listener) {
        this.favoriteClickListener = listener;
    }

    public void setStyleSelectedListener(StyleSelectedListener listener) {
        this.styleSelectedListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer and empty holders carry no data, so only style holders are bound, and styles is
        // indexed by the adapter position.
        if (holder instanceof StyleViewHolder) {
            ((StyleViewHolder)holder).bind(styles.get(position), position, favoriteClickListener);
        }
    }

    /**
     * Holds one style row and keeps the bound style so that a click can report it.
     */
    public final class StyleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final StyleItemView styleItemView;
        private Style style;
        private StyleSelectedListener selectedListener;

        public StyleViewHolder(View itemView, StyleSelectedListener selectedListener) {
            super(itemView);

            this.selectedListener = selectedListener;
            this.styleItemView = itemView.findViewById(R.id.style_item_view);
            this.itemView.setOnClickListener(this);
        }

        public void bind(Style style, int position, StyleItemView.OnStyleItemFavoriteClickListener favoriteClickListener) {
            this.style = style;

            // Presale styles are bound without the position and favorite listener; every other
            // style receives both.
            if (style.isPresale()) {
                this.styleItemView.bindPreSaleStyle(style);
            } else {
                this.styleItemView.bindStyle(style, position, favoriteClickListener);
            }
        }

        @Override
        public void onClick(View view) {
            // A tap does nothing when no listener was set at creation, and it reports null if the
            // row was never bound.
            if (selectedListener != null) {
                selectedListener.onStyleSelected(style);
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
