/*
 * Binding for the Instagram ranking style holder: the constructor looks up the required rank item
 * view as an InstagramItemView, and unbind throws IllegalStateException.
 */
package com.evnenix.ui.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.views.InstagramItemView;

/** InstagramRankingAdapter.StyleViewHolderのバインド定義クラス
 */
public final class InstagramRankingAdapter$StyleViewHolder_ViewBinding implements Unbinder
{
  
  public InstagramRankingAdapter$StyleViewHolder_ViewBinding(InstagramRankingAdapter$StyleViewHolder holder, View view)
  {
    // Fails with a message naming field 'instagramView' if the id is missing or the view has
    // another type.
    InstagramItemView instagramView = Utils.findRequiredViewAsType(view, R.id.rank_item_view, "field 'instagramView'", InstagramItemView.class);
    throw null;
  }
  
  @Override
  public void unbind()
  {
    throw new IllegalStateException("Bindings already cleared.");
  }
  
}
