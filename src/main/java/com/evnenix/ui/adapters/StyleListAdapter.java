/*
 * Shows styles in a RecyclerView with an optional header view at position 0 and an optional footer
 * at the end, built on EmptyAdapter. Data rows sit between the two, so every adapter position is
 * shifted by headerCount when reading styles or notifying changes. updateFooterVisibility compares
 * the style count with a full page and calls showFooter or hideFooter. Those two report a single
 * insertion or removal, while setStyles and appendStyles refresh the whole list. Click and
 * favorite listeners are handed to holders as in the other style adapters.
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

public class StyleListAdapter extends EmptyAdapter {

    /**
     * Either 0 or 1; it is changed only by showFooter and hideFooter so that every footer change
     * is reported as one row.
     */
    private int footerCount = 0;
    /**
     * Becomes 1 once setHeaderView is called; it offsets every data index by one.
     */
    private int headerCount = 0;
    /**
     * The one caller-supplied view wrapped by the HEADER holder; the same instance is used if a
     * second header holder is created.
     */
    private View headerView;
    private List<Style> styles = Collections.emptyList();
    private StyleItemView.OnStyleItemFavoriteClickListener favoriteClickListener;
    private StyleSelectedListener styleSelectedListener;

    /**
     * The ordinals are used as the RecyclerView view-type integers and are decoded with values(),
     * so the order of the constants defines those integers.
     */
    public static enum ViewType {
        STYLE, HEADER, FOOTER
    }

    @Override
    RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Decodes the integer from getDataViewType back into a ViewType.
        switch (ViewType.values()[viewType]) {
            case STYLE:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_view, parent, false);
                StyleViewHolder itemHolder = new StyleViewHolder(view, styleSelectedListener);
                return itemHolder;
            case FOOTER:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_list_bottom, parent, false);
                FooterViewHolder footerViewHolder = new FooterViewHolder(footerView);
                return footerViewHolder;
            case HEADER:
                // Wraps the view given to setHeaderView rather than inflating one, so
                // setHeaderView must be called before the header row is created.
                HeaderViewHolder headerViewHolder = new HeaderViewHolder(headerView);
                return headerViewHolder;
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
        // The header takes precedence at position 0; the last position is the footer while
        // footerCount is 1, and every other position is a style row.
        if (position == 0 && headerCount > 0) {
            return ViewType.HEADER.ordinal();
        } else if (position == getItemCount() - 1 && footerCount > 0) {
            return ViewType.FOOTER.ordinal();
        } else {
            return ViewType.STYLE.ordinal();
        }
    }

    @Override
    int getDataItemCount() {
        // With 10 styles, a header and a footer this gives 12 rows: the header at 0, styles at
        // 1–10 and the footer at 11.
        return styles.size() + footerCount + headerCount;
    }

    public void appendStyles(List<Style> moreStyles) {
        // An empty list, including the initial Collections.emptyList(), is replaced because that
        // list rejects addAll. Afterwards the adapter holds the caller's list and adds into it.
        if (styles.size() == 0) {
            styles = moreStyles;
        } else {
            styles.addAll(moreStyles);
        }

        notifyDataSetChanged();
    }

    public boolean hasStyles() {
        return styles.size() > 0;
    }

    public void hideFooter() {
        // Already hidden: no row to remove.
        if (footerCount == 0) return;
        // Cleared first so the item count already excludes the footer, whose position it now is.
        footerCount = 0;

        int position = getItemCount();
        notifyItemRemoved(position);
    }

    public void setStyles(List<Style> styles) {
        this.styles = styles;

        notifyDataSetChanged();
    }

    public void notifyStyleChangedAt(int position) {
        // Converts a styles index to an adapter position; with a header, style 3 is redrawn at
        // position 4.
        notifyItemChanged(position + headerCount);
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Sends no change notification, so the header row first appears on the next refresh, such
        // as setStyles.
        this.headerCount = 1;
    }

    public void setFavoriteClickListener(StyleItemView.OnStyleItemFavoriteClickListener listener) {
        this.favoriteClickListener = listener;
    }

    public void setStyleSelectedListener(StyleSelectedListener listener) {
        this.styleSelectedListener = listener;
    }

    public void showFooter() {
        // Already shown: no row to insert.
        if (footerCount == 1) return;
        // Set before reading getItemCount so that count includes the footer, the last position.
        footerCount = 1;

        int position = getItemCount() - 1;
        notifyItemInserted(position);
    }

    public void updateFooterVisibility(int itemsPerPage, int perPage) {
        boolean hasEnoughItemsToShowFooter;
        // Shows the footer only when the count is a full page or one or two beyond it. With
        // itemsPerPage 20 and perPage 2, counts of 40, 41 and 42 show it, while 39 or 43 hide it.
        if (styles.size() == itemsPerPage * perPage) {
            hasEnoughItemsToShowFooter = true;
        } else if (styles.size() - 1 == itemsPerPage * perPage) {
            // one or two items beyond a full page still count as full
            hasEnoughItemsToShowFooter = true;
        } else if (styles.size() - 2 == itemsPerPage * perPage) {
            hasEnoughItemsToShowFooter = true;
        } else {
            hasEnoughItemsToShowFooter = false;
        }

        if (hasEnoughItemsToShowFooter) {
            showFooter();
        } else {
            hideFooter();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Converts the adapter position to a styles index; with a header, position 1 binds
        // styles[0] and passes 0 as the row position.
        int i = position - headerCount;
        // Header and footer holders carry no style, so only style holders are bound.
        if (holder instanceof StyleViewHolder) {
            ((StyleViewHolder)holder).bind(styles.get(i), i, favoriteClickListener);
        }
    }

    /**
     * Holds one style row and keeps the bound style for its click.
     */
    public final class StyleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final StyleItemView styleItemView;
        private Style style;
        private StyleSelectedListener selectedListener;

        public StyleViewHolder(View itemView, StyleSelectedListener selectedListener) {
            super(itemView);
            this.selectedListener = selectedListener;
            this.styleItemView = (StyleItemView) itemView.findViewById(R.id.style_item_view);
            this.itemView.setOnClickListener(this);
        }

        public void bind(Style style, int position, StyleItemView.OnStyleItemFavoriteClickListener favoriteClickListener) {
            this.style = style;
            // Presale styles are bound without position and favorite listener; regular styles
            // receive both.
            if (style.isPresale()) {
                this.styleItemView.bindPreSaleStyle(style);
            } else {
                this.styleItemView.bindStyle(style, position, favoriteClickListener);
            }
        }

        @Override
        public void onClick(View view) {
            // A missing listener means the tap is ignored; before any bind the reported style
            // would be null.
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

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

}
