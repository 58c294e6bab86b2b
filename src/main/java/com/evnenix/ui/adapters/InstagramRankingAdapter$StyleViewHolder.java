/*
 * A click-listening ranking view holder, built with no item view and with an onClick that does
 * nothing.
 */
package com.evnenix.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class InstagramRankingAdapter$StyleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
  
  protected InstagramRankingAdapter$StyleViewHolder()
  {
    super((View)null);
  }
  
  @Override
  public void onClick(View view) {
  }
}
