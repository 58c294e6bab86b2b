/*
 * Sets the holder's itemImageView from the item view through a required lookup, which fails at
 * bind time with the field name if the id is missing or the view is not a FixedRatioImageView.
 * unbind nulls target before the field, so calling it twice throws IllegalStateException.
 */
package com.evnenix.ui.item;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;
import com.evnenix.ui.views.FixedRatioImageView;

/**
 * Binds ItemCheckAdapter.ItemImageViewHolder's views.
 */
public final class ItemCheckAdapter$ItemImageViewHolder_ViewBinding implements Unbinder {
  private ItemCheckAdapter.ItemImageViewHolder target;

  public ItemCheckAdapter$ItemImageViewHolder_ViewBinding(final ItemCheckAdapter.ItemImageViewHolder target, View source) {
    this.target = target;

    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image_view, "field 'itemImageView'", FixedRatioImageView.class);
  }

  @Override
  public void unbind() {
    ItemCheckAdapter.ItemImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImageView = null;
  }
}
