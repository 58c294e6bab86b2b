/*
 * Lists favorite styles in GridStyleItemView cells on top of EmptyAdapter, with the favorite
 * placeholder layout when there are no styles and showEmpty is set. A tap anywhere on a cell
 * reports the Style from that holder's last bind to the StyleSelectedListener. The favorite-click
 * listener is passed into each cell on bind. Header and footer rows join the count only when their
 * counts are positive.
 */
package com.evnenix.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.api.responses.Style;
import com.evnenix.ui.listener.StyleSelectedListener;
import com.evnenix.ui.views.GridStyleItemView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoriteStyleAdapter extends EmptyAdapter {

    private StyleSelectedListener listener;
    private List<Style> styles = Collections.emptyList();

    private Map<Integer, StyleViewHolder> holders = new HashMap<>();

    private int footerCount = 0;

    private int headerCount = 0;

    private GridStyleItemView.OnFavoriteClickListener favoriteClickListener;

    public FavoriteStyleAdapter() {
    }

    @Override
    RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent) {

        // Uses the same empty layout as the staff list.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_favorite, parent, false);

        ViewGroup.LayoutParams p = v.getLayoutParams();
        // Stretched to the RecyclerView's current size so the placeholder fills the list.
        p.width = parent.getWidth();
        p.height = parent.getHeight();
        v.setLayoutParams(p);

        return new EmptyViewHolder(v);
    }

    @Override
    RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        // Type 1 builds a style cell; type 3 builds a footer from a layout that needs no binding.
        switch (viewType) {
            case 1:
                GridStyleItemView style = new GridStyleItemView(parent.getContext());
                vh = new StyleViewHolder(style, this.listener);
                break;
            case 3:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_list_bottom, parent, false);
                vh = new FooterViewHolder(view);
                break;
        }
        return vh;
    }

    @Override
    int getDataCount() {
        return this.styles.size();
    }

    @Override
    int getDataViewType(int position) {
        // For example, with 4 styles and footerCount 1, getItemCount is 5 and only position 4 is
        // type 3.
        if (position == 0 && this.headerCount > 0) {
            return 2;
        } else if (position == getItemCount() - 1 && this.footerCount > 0) {
            return 3;
        }
        return 1;
    }

    @Override
    int getDataItemCount() {
        return styles.size() + this.footerCount + this.headerCount;
    }

    /**
     * True once at least one style is loaded.
     */
    public boolean hasStyles() {
        return this.styles.size() > 0;
    }

    public void setStyles(List<Style> styles) {
        this.styles = styles;
        this.notifyDataSetChanged();
    }

    public void refreshItem(int position) { this.notifyItemChanged(position); }

    public void setFavoriteClickListener(GridStyleItemView.OnFavoriteClickListener favoriteClickListener) {
        this.favoriteClickListener = favoriteClickListener;
    }

    public void setListener(StyleSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row at position n shows styles.get(n).
        if (holder instanceof StyleViewHolder) {
            ((StyleViewHolder) holder).bind(this.styles.get(position), position, this.favoriteClickListener);
        }
    }

    public final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View v) {
            super(v);
        }
    }

    public final class StyleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private GridStyleItemView styleView;

        private StyleSelectedListener listener;

        private Style style;

        /**
         * The listener is captured when the holder is built, so setListener must come before
         * holders are created.
         */
        public StyleViewHolder(View v, StyleSelectedListener listener) {
            super(v);
            this.listener = listener;
            this.styleView = (GridStyleItemView)v;
            this.itemView.setOnClickListener(this);
        }

        public void bind(Style style, int position, GridStyleItemView.OnFavoriteClickListener listener) {
            this.style = style;
            this.styleView.bindStyle(style, position, listener);
        }

        @Override
        public void onClick(View v) {
            // With a null listener, a tap does nothing.
            if (this.listener != null) {
                this.listener.onStyleSelected(this.style);
            }
        }
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder{

        public FooterViewHolder(@NonNull View v) {
            super(v);
        }
    }
}
