/*
 * Connects StyleRankingAdapter.StyleViewHolder to its row layout for ButterKnife. The constructor
 * finds rank_item_view, requires it to be a RankingStyleItemView and assigns it to the holder's
 * styleItemView. unbind nulls that field and drops the target, so calling unbind twice throws an
 * IllegalStateException.
 */
package com.evnenix.ui.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.views.RankingStyleItemView;

public final class StyleRankingAdapter$StyleViewHolder_ViewBinding implements Unbinder {

    private StyleRankingAdapter.StyleViewHolder target;

    public StyleRankingAdapter$StyleViewHolder_ViewBinding(StyleRankingAdapter.StyleViewHolder target, View view) {
        this.target = target;
        target.styleItemView = Utils.findRequiredViewAsType(view, R.id.rank_item_view, "field 'styleItemView'", RankingStyleItemView.class);
    }

    @Override
    public void unbind() {
        StyleRankingAdapter.StyleViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.styleItemView = null;
        }
    }
}
