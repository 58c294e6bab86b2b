/*
 * Lists favorite items in GridPartsItemView cells on top of EmptyAdapter, and shows a placeholder
 * layout chosen by EmptyType when there are none. In normal mode a tap sends the bound item to the
 * FavoriteItemSelectedListener. In select mode a tap instead flips the item's select flag, and
 * bind draws the check only while select mode is on. The favorite-click listener and the EmptyType
 * are handed to each cell at bind time.
 */
package com.evnenix.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.api.responses.FavoriteItem;
import com.evnenix.ui.listener.FavoriteItemSelectedListener;
import com.evnenix.ui.views.GridPartsItemView;

import java.util.Collections;
import java.util.List;

public class FavoriteItemAdapter extends EmptyAdapter {

    public enum EmptyType {
        ITEM, // お気に入りのアイテムがない
        RESTOCK, // お気に入りのアイテムがあるが在庫再入荷されたアイテムがない
        PRESALE // お気に入りのアイテムがあるが予約開始されたアイテムがない
    }

    private FavoriteItemSelectedListener listener;
    private List<FavoriteItem> items = Collections.emptyList();

    /**
     * Fixed at construction; it picks the placeholder layout and is also passed to every bound
     * cell.
     */
    private EmptyType emptyType;

    private int footerCount = 0;

    private int headerCount = 0;

    private GridPartsItemView.OnFavoriteClickListener favoriteClickListener;

    private boolean selectMode;

    public FavoriteItemAdapter(EmptyType emptyType) {

        this.emptyType = emptyType;
    }

    private FavoriteItem getItem(int position) {
        return items.get(position);
    }

    @Override
    RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent) {
        // The PRESALE layout is the starting value, so the PRESALE case needs no assignment in the
        // switch.
        int resId = R.layout.item_empty_presale;
        switch (this.emptyType) {
            case ITEM:
                resId = R.layout.item_empty_favorite;
                break;
            case RESTOCK:
                resId = R.layout.item_empty_restock;
                break;
            case PRESALE:
                break;
        }

        View v = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);

        // The placeholder takes the RecyclerView's current size, so it fills the visible area
        // instead of keeping its inflated size.
        ViewGroup.LayoutParams p = v.getLayoutParams();
        p.width = parent.getWidth();
        p.height = parent.getHeight();
        v.setLayoutParams(p);

        return new EmptyViewHolder(v);
    }

    @Override
    RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        // Type 1 is an item cell, and type 3 is a footer that reuses a GridPartsItemView as a
        // plain holder.
        switch (viewType) {
            case 1:
                GridPartsItemView itemView = new GridPartsItemView(parent.getContext());
                vh = new FavoriteItemViewHolder(itemView, this.listener);
                break;
            case 3:
                vh = new FooterViewHolder(new GridPartsItemView(parent.getContext()));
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
        // Position 0 is a header only when headerCount is positive, and the last position is a
        // footer only when footerCount is positive. For example, with 5 items and one footer,
        // getItemCount is 6 and position 5 is type 3.
        if (position == 0 && this.headerCount > 0) {
            return 2;
        } else if (position == getItemCount() - 1 && this.footerCount > 0) {
            return 3;
        }
        return 1;
    }

    @Override
    int getDataItemCount() {
        return items.size() + this.footerCount + this.headerCount;
    }

    public void setItems(List<FavoriteItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * Redraws a single row, for example after its favorite state has changed elsewhere.
     */
    public void refreshItem(int position) { this.notifyItemChanged(position); }

    public void setListener(FavoriteItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setFavoriteClickListener(GridPartsItemView.OnFavoriteClickListener favoriteClickListener) {
        this.favoriteClickListener = favoriteClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions index items directly, so the row at position n shows items.get(n).
        if (holder instanceof FavoriteItemViewHolder) {
            ((FavoriteItemViewHolder) holder).bind(this.getItem(position), position, this.favoriteClickListener,
                this.emptyType);
        }
    }

    public final class EmptyViewHolder extends RecyclerView.ViewHolder{

        public EmptyViewHolder(@NonNull View v) {
            super(v);
        }
    }

    private final class  FavoriteItemViewHolder extends RecyclerView.ViewHolder{
        private GridPartsItemView partsView;

        private FavoriteItemSelectedListener listener;

        private FavoriteItem item;

        public FavoriteItemViewHolder(View v, FavoriteItemSelectedListener listener) {
            super(v);
            this.partsView = (GridPartsItemView) v;
            this.listener = listener;

            this.partsView.setListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            // In select mode the tap only toggles the flag on the item in the list. Nothing is
            // redrawn here, so the check shows once the row rebinds.
            if (selectMode) {
                int pos = this.getAdapterPosition();
                FavoriteItem item = FavoriteItemAdapter.this.getItem(pos);
                item.select = !item.select;
                return;
            }
            // Reports the item stored by the most recent bind.
            this.listener.onFavoriteItemSelected(this.item);
        }

        public void bind(FavoriteItem favoriteItem, int position, GridPartsItemView.OnFavoriteClickListener listener, EmptyType emptyType) {
            this.item = favoriteItem;
            this.partsView.bind(favoriteItem, favoriteItem.select && selectMode, position, listener, emptyType);
            // Outside select mode the flag is cleared as each row binds, so rows that have rebound
            // carry no selection into a later select mode.
            if(!selectMode) {
                item.select = false;
            }
        }
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder{

        public FooterViewHolder(@NonNull View v) {
            super(v);
        }
    }
}
