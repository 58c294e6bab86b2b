/*
 * Watches a RecyclerView laid out by a LinearLayoutManager and asks the subclass for the next page
 * once the last item becomes visible. It keeps three pieces of state: the page counter, the item
 * count seen after the last load, and a loading flag that blocks repeat requests until the item
 * count grows. setCurrentPage, resetPreviousTotal and setLoadingDisabled let the owner restart
 * paging or stop it.
 */
package com.evnenix.ui.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Item count recorded the last time the list grew; a new page counts as arrived only when the
     * count rises above this.
     */
    private int previousTotal = 0;
    /**
     * Starts true, so nothing is requested until the first items appear and the count exceeds
     * previousTotal.
     */
    private boolean loading = true;

    private LinearLayoutManager layoutManager;

    private int currentPage = 1;

    private boolean loadingDisabled = false;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (loadingDisabled) {
            return;
        }

        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        String.valueOf(totalItemCount);
        String.valueOf(lastVisibleItem);

        // Example: after page 1 loads 20 items, count 20 exceeds 0, so loading clears and
        // previousTotal becomes 20.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // With 20 items and position 19 visible, 20 <= 20 holds, so onLoadMore gets 2; loading
        // then stays true until the count passes 20. A page that adds nothing leaves loading set.
        if (!loading && (totalItemCount <= (lastVisibleItem + 1))) {
            onLoadMore(++currentPage);
            loading = true;
        }
    }

    public void resetPreviousTotal() {
        previousTotal = 0;
    }

    public void setCurrentPage(int currentPage) {
        // Moving to a lower page (e.g. back to 1 after a refresh) also forgets the old count and
        // re-enables paging; the loading flag then clears on the next scroll with any items.
        if (this.currentPage > currentPage) {
            previousTotal = 0;
            loadingDisabled = false;
        }
        this.currentPage = currentPage;
    }

    public void setLoadingDisabled(boolean loadingDisabled) {
        this.loadingDisabled = loadingDisabled;
    }

    public abstract void onLoadMore(int page);
}
