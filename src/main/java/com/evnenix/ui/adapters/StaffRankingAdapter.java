/*
 * Shows staff ranking rows, with an optional footer, in a RecyclerView on top of
 * AbstractRankingAdapter, which supplies the items list, the row counts and the ViewType values.
 * getItemViewType picks a type for each position, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder passes items at the adapter position, plus that position and the
 * favorite listener, to the row view. ButterKnife fills each holder's view field, and a tap
 * reports the ranking last bound to that row.
 */
package com.evnenix.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.api.responses.StaffRanking;
import com.evnenix.ui.views.RankingStyleItemView;

public class StaffRankingAdapter extends AbstractRankingAdapter<StaffRanking> {

    /**
     * Captured by each holder when it is created, so it must be set before rows are built.
     */
    private StaffSelectedListener staffSelectedListener;
    /**
     * Read on every bind, so replacing it affects rows as they are next bound.
     */
    private RankingStyleItemView.OnRankingFavoriteClickListener favoriteClickListener;

    public void notifyStaffChangedAt(int position) {
        // The position is passed through unchanged, matching how onBindViewHolder indexes items.
        notifyItemChanged(position);
    }

    public void setFavoriteClickListener(RankingStyleItemView.OnRankingFavoriteClickListener listener) {
        this.favoriteClickListener = listener;
    }

    public void setStaffSelectedListener(StaffSelectedListener listener) {
        this.staffSelectedListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // As in ItemRankingAdapter, the row headerCount counts (more pages to come) takes the last
        // position. Every other position is a style row.
        if (position == 0 && footerCount > 0) {
            return ViewType.HEADER.ordinal();
        } else if (position == getItemCount() - 1 && headerCount > 0) {
            return ViewType.FOOTER.ordinal();
        } else {
            return ViewType.STYLE.ordinal();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the ordinal returned by getItemViewType, turned back into the enum by
        // indexing ViewType.values().
        switch (ViewType.values()[viewType]) {
            case STYLE:
                // Ranking rows use the item_rank_coord layout, whose rank_item_view is bound by
                // ButterKnife in the holder constructor.
                View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_coord, parent, false);
                return new StyleViewHolder(itemLayout, staffSelectedListener);
            case FOOTER:
                View footerLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_list_bottom, parent, false);
                return new FooterViewHolder(footerLayout);
            default:
                return new StyleViewHolder(null, staffSelectedListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ranking holders are bound; footer holders need no data, and the adapter position is
        // also the index into items.
        if (holder instanceof StyleViewHolder) {
            ((StyleViewHolder)holder).bind(items.get(position), position, favoriteClickListener);
        }
    }

    public final class StyleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.rank_item_view)
        RankingStyleItemView styleItemView;

        private StaffRanking ranking;
        private StaffSelectedListener selectedListener;

        public StyleViewHolder(View itemView, StaffSelectedListener selectListener) {
            super(itemView);
            // Fills styleItemView from rank_item_view before any bind call uses it; the call fails
            // if that view is missing or of another type.
            ButterKnife.bind(this, itemView);
            this.selectedListener = selectListener;
            this.itemView.setOnClickListener(this);
        }

        public void bind(StaffRanking ranking, int position, RankingStyleItemView.OnRankingFavoriteClickListener favoriteClickListener) {
            this.ranking = ranking;
            this.styleItemView.bindStaffRanking(ranking, position, favoriteClickListener);
        }

        @Override
        public void onClick(View view) {
            // Without a listener the tap is ignored; before the first bind the reported ranking
            // would be null.
            if (selectedListener != null) {
                selectedListener.onStaffRankingSelected(ranking);
            }
        }
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Receives the StaffRanking of a tapped row.
     */
    public interface StaffSelectedListener {

        void onStaffRankingSelected(StaffRanking ranking);
    }

}
