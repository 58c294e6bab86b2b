/*
 * ButterKnife binding for ItemRankingAdapter.StyleViewHolder: the constructor fills the holder's
 * styleItemView from the rank item view, and unbind clears it once.
 */
package com.evnenix.ui.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.views.RankingPartsItemView;

public final class ItemRankingAdapter$StyleViewHolder_ViewBinding implements Unbinder
{
  private ItemRankingAdapter.StyleViewHolder target;
  
  public ItemRankingAdapter$StyleViewHolder_ViewBinding(ItemRankingAdapter.StyleViewHolder target, View view)
  {
    this.target = target;
    
    target.styleItemView = ((RankingPartsItemView)Utils.findRequiredViewAsType(view, R.id.rank_item_view, "field 'styleItemView'", RankingPartsItemView.class));
  }
  
  @Override
  public void unbind()
  {
    ItemRankingAdapter.StyleViewHolder holder = target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the field means a second unbind finds null and throws instead of
    // clearing twice.
    target = null;
    holder.styleItemView = null;
  }
}
