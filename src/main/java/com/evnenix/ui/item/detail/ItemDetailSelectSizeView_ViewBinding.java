/*
 * Assigns five views from a source hierarchy to ItemDetailSelectSizeView's fields, among them the
 * stock text, the rental and restock buttons and the favorite views. unbind() nulls each field so
 * the view no longer references them.
 */
package com.evnenix.ui.item.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ItemDetailSelectSizeView_ViewBinding implements Unbinder {
  private ItemDetailSelectSizeView target;

  public ItemDetailSelectSizeView_ViewBinding(ItemDetailSelectSizeView target, View source) {
    this.target = target;

    target.sizeStock = Utils.findRequiredViewAsType(source, R.id.size_stock, "field 'sizeStock'", TextView.class);
    // The rental and restock buttons are bound as TextView fields only; this binding attaches no
    // click listeners to them.
    target.rentalButton = Utils.findRequiredViewAsType(source, R.id.rental_button, "field 'rentalButton'", TextView.class);
    target.restockButton = Utils.findRequiredViewAsType(source, R.id.restock_button, "field 'restockButton'", TextView.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.favoriteLayout = Utils.findRequiredViewAsType(source, R.id.favorite_layout, "field 'favoriteLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemDetailSelectSizeView target = this.target;
    // Nulling this.target before clearing the fields makes a repeated unbind() throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizeStock = null;
    target.rentalButton = null;
    target.restockButton = null;
    target.favoriteIcon = null;
    target.favoriteLayout = null;
  }
}
