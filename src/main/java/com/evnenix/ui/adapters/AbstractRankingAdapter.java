/*
 * Base RecyclerView adapter for paged ranking lists. addPage replaces the list on the first page
 * or when the list is empty, and appends every later page. A single extra row, counted after the
 * items, is shown or hidden by updateHeaderVisibility. The total row count is the items plus
 * headerCount plus footerCount.
 */
package com.evnenix.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class AbstractRankingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected int headerCount = 0;

    protected int footerCount = 0;

    protected List<T> items = Collections.emptyList();

    public enum ViewType {
        STYLE,
        HEADER,
        FOOTER
    }

    public AbstractRankingAdapter() {
    }

    /**
     * Later pages are added into the current list, so that list must be mutable. The initial empty
     * list is never appended to, because an empty list takes the replace branch.
     */
    public void addPage(int pageNo, List<T> items) {
        if(pageNo == 1 || this.items.size() == 0) {
            this.items = items;
            this.notifyDataSetChanged();
        } else {
            int prevCount = this.getItemCount();
            this.items.addAll(items);
            this.notifyItemRangeInserted(prevCount, items.size());
        }
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

    public void hideHeader() {
        if(this.headerCount == 0) {
            return;
        }
        this.headerCount = 0;
        this.notifyItemRemoved(this.items.size());
    }

    public void showHeader() {
        this.headerCount = 1;
        this.notifyItemInserted(this.items.size());
    }

    public void updateHeaderVisibility(boolean hasMore, int page, int pageSize) {
        // The row shows only on the last page when that page came back full. For example, hasMore
        // false, page 3, pageSize 20 and 60 items shows it, while 59 items hides it.
        if(!hasMore && this.items.size() == page * pageSize) {
            this.showHeader();
        } else {
            this.hideHeader();
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + headerCount + footerCount;
    }
}
