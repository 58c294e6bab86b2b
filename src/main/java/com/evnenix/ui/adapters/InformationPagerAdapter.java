/*
 * Shows pages that each hold a vertical list inside a pull-to-refresh layout, with one
 * InformationAdapter per page. Each bind looks up the page's RecyclerView and SwipeRefreshLayout,
 * attaches the shared refresh listener, installs that page's adapter and records the layout so
 * setRefreshing can reach every page. The page count is fixed at two, so the list given to
 * setItems needs at least two entries before pages bind. Set the refresh listener first, because
 * bind reads it at that moment.
 */
package com.evnenix.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnenix.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Information Pager Adapter
 * お知らせ画面のpagerのアダプター
 */
public class InformationPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<InformationAdapter> items = Collections.emptyList();
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Filled during bind, so it holds only pages that have been bound at least once.
     */
    List<SwipeRefreshLayout> layouts = new ArrayList<>(); // 子ViewHolderのSwipeRefresh

    public InformationPagerAdapter(Context context) {
        LayoutInflater.from(context);
    }

    public void setItems(List<InformationAdapter> items) {
        // Stored as given with no change notification; pages pick up the new adapters on their
        // next bind.
        this.items = items;
    }

    /**
     * スワイプ更新用のリスナ
     * @param refreshListener OnRefreshListener
     */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * スワイプ更新ステータス設定
     * @param refreshing Boolean
     */
    public void setRefreshing(boolean refreshing) {
        // Applies to every SwipeRefreshLayout bound so far, since each bind call adds its
        // layout to the list once.
        for (SwipeRefreshLayout layout : layouts) {
            layout.setRefreshing(refreshing);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder)holder).bind(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_information, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Fixed at two, whatever the size of items.
        return 2;
    }

    /**
     * 子画面を表すViewHolder
     */
    private final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * ViewHolderのバインド(各子画面のアダプターをセット)
         * @param adapter InformationAdapter
         */
        public void bind(InformationAdapter adapter) {
            RecyclerView recyclerView = (RecyclerView)itemView.findViewById(R.id.recycler_view);
            SwipeRefreshLayout layout = (SwipeRefreshLayout)itemView.findViewById(R.id.swipe_refresh_layout);
            layout.setOnRefreshListener(refreshListener);
            // A recycled holder rebinds the same layout, so this check keeps each layout in the
            // list once.
            if (!layouts.contains(layout)) {
                layouts.add(layout);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
        }
    }

}
