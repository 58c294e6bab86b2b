/*
 * Lists StyleItem rankings in a RecyclerView. getItemViewType chooses a ViewType ordinal for each
 * position, onCreateViewHolder maps that ordinal back to a layout and holder, and onBindViewHolder
 * fills only style rows. Each StyleViewHolder gets its view field from ButterKnife, keeps the item
 * it last showed and hands it to the selection listener on click.
 */
package com.evnenix.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.api.responses.StyleItem;
import com.evnenix.ui.listener.StyleItemSelectedListener;
import com.evnenix.ui.views.RankingPartsItemView;

/** 項目ランキング一覧用アダプター */
public class ItemRankingAdapter extends AbstractRankingAdapter<StyleItem>
{

    private StyleItemSelectedListener selectedListener;

    /**
     * Holders copy the listener when they are created, so set it before the list creates holders;
     * holders made earlier keep the old value.
     */
    public void setSelectedListener(StyleItemSelectedListener listener) {
        selectedListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 and the last position become HEADER and FOOTER only when their count checks
        // are above zero; every other position is a style row.
        if (position == 0 && footerCount > 0) {
            return ViewType.HEADER.ordinal();
        } else if (position == getItemCount() - 1 && headerCount > 0) {
            return ViewType.FOOTER.ordinal();
        } else {
            return ViewType.STYLE.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StyleViewHolder) {
            ((StyleViewHolder)holder).bind(items.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an enum ordinal from getItemViewType, so values()[viewType] turns it back
        // into the ViewType.
        switch (AbstractRankingAdapter.ViewType.values()[viewType]) {
        case FOOTER:
            View vf = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_list_bottom, parent, false);
            return new FooterViewHolder(vf);

        case STYLE:
            View vv = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_item, parent, false);
            return new StyleViewHolder(vv, selectedListener);

        default:
            return new StyleViewHolder(null, selectedListener);
        }
    }

    public final class StyleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rank_item_view)
        RankingPartsItemView styleItemView;

        private StyleItem item;
        private StyleItemSelectedListener listener;
        public StyleViewHolder(View view, StyleItemSelectedListener listener) {
            super(view);

            // Runs the generated binding, which assigns styleItemView from rank_item_view.
            ButterKnife.bind(this, view);

            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        public void bind(StyleItem item, int position) {
            // Kept so a later click reports the item currently shown.
            this.item = item;
            styleItemView.bindItem(item, position);
        }

        @Override
        public void onClick(View view) {
          if (listener != null)
            listener.onStyleItemSelected(item);
        }
    } // end of StyleViewHolder

    public final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

}
