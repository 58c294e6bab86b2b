/*
 * Lists favorite staff in GridStyleItemView cells on top of EmptyAdapter, using the favorite
 * placeholder layout when the list is empty and showEmpty is set. Each cell holder keeps the
 * StaffFavorite it was last bound to and reports it to the StaffSelectedListener when the cell is
 * tapped. Favorite toggles inside the cell go to the favorite-click listener given at bind time.
 * Header and footer rows are counted only when their counts are positive.
 */
package com.evnenix.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.api.responses.StaffFavorite;
import com.evnenix.ui.listener.StaffSelectedListener;
import com.evnenix.ui.views.GridStyleItemView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoriteStaffAdapter extends EmptyAdapter {

    private StaffSelectedListener listener;
    private List<StaffFavorite> items = Collections.emptyList();

    private Map<Integer, StyleViewHolder> holders = new HashMap<>();

    private int footerCount = 0;

    private int headerCount = 0;

    private GridStyleItemView.OnFavoriteClickListener favoriteClickListener;

    public FavoriteStaffAdapter() {
    }

    @Override
    RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent) {
        // Sized to the parent, so the placeholder fills the list area.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_favorite, parent, false);

        ViewGroup.LayoutParams p = v.getLayoutParams();
        p.width = parent.getWidth();
        p.height = parent.getHeight();
        v.setLayoutParams(p);

        return new EmptyViewHolder(v);
    }

    @Override
    RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        // Type 1 is a staff cell; type 3 is a footer inflated from a layout and never bound.
        switch (viewType) {
            case 1:
                GridStyleItemView Staff = new GridStyleItemView(parent.getContext());
                vh = new StyleViewHolder(Staff, this.listener);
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
        return this.items.size();
    }

    @Override
    int getDataViewType(int position) {
        // For example, with headerCount 1, position 0 is type 2 and the later positions are cells.
        if (position == 0 && this.headerCount > 0) {
            return 2;
        } else if (position == getItemCount() - 1 && this.footerCount > 0) {
            return 3;
        }
        return 1;
    }

    @Override
    int getDataItemCount() {
        // Total rows are the staff entries plus any header and footer rows.
        return items.size() + this.footerCount + this.headerCount;
    }

    public void setItems(List<StaffFavorite> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * Redraws one row, for example after its favorite state changes.
     */
    public void refreshItem(int position) {
        this.notifyItemChanged(position);
    }

    public void setFavoriteClickListener(GridStyleItemView.OnFavoriteClickListener favoriteClickListener) {
        this.favoriteClickListener = favoriteClickListener;
    }

    public void setListener(StaffSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row at position n shows items.get(n).
        if (holder instanceof StyleViewHolder) {
            ((StyleViewHolder) holder).bind(this.items.get(position), position, this.favoriteClickListener);
        }
    }

    public final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View v) {
            super(v);
        }
    }

    public final class StyleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private GridStyleItemView styleView;

        private StaffSelectedListener listener;

        private StaffFavorite staff;

        /**
         * The listener is captured here, so setListener must be called before holders are created
         * for taps to reach it.
         */
        public StyleViewHolder(View v, StaffSelectedListener listener) {
            super(v);
            this.listener = listener;
            this.styleView = (GridStyleItemView)v;
            // The whole cell is clickable, not only a part of it.
            this.itemView.setOnClickListener(this);
        }

        public void bind(StaffFavorite staffFavorite, int position, GridStyleItemView.OnFavoriteClickListener listener) {
            this.staff = staffFavorite;
            this.styleView.bindStaffFavorite(staffFavorite, position, listener);
        }

        @Override
        public void onClick(View v) {
            // With a null listener, a tap does nothing.
            if (this.listener != null) {
                this.listener.onStaffSelected(this.staff);
            }
        }
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder{

        public FooterViewHolder(@NonNull View v) {
            super(v);
        }
    }
}
