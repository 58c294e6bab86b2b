/*
 * Binds the six views of a SelectItemSizeView: the stock and restock labels, the select button
 * with its layout, and the favorite icon with its layout. unbind nulls each of them.
 */
package com.evnenix.ui.coordinate.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class SelectItemSizeView_ViewBinding implements Unbinder {
  private SelectItemSizeView target;

  public SelectItemSizeView_ViewBinding(SelectItemSizeView target, View source) {
    this.target = target;

    target.sizeStock = Utils.findRequiredViewAsType(source, R.id.size_stock, "field 'sizeStock'", TextView.class);
    target.itemSelectLayout = Utils.findRequiredViewAsType(source, R.id.item_select_layout, "field 'itemSelectLayout'", LinearLayout.class);
    // itemSelectButton is cast to ImageView, not Button, so the view at item_select_button must be
    // an ImageView or a subclass.
    target.itemSelectButton = Utils.findRequiredViewAsType(source, R.id.item_select_button, "field 'itemSelectButton'", ImageView.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.favoriteLayout = Utils.findRequiredViewAsType(source, R.id.favorite_layout, "field 'favoriteLayout'", LinearLayout.class);
    target.restock = Utils.findRequiredViewAsType(source, R.id.restock, "field 'restock'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectItemSizeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, a second unbind throws instead of clearing again.
    this.target = null;

    target.sizeStock = null;
    target.itemSelectLayout = null;
    target.itemSelectButton = null;
    target.favoriteIcon = null;
    target.favoriteLayout = null;
    target.restock = null;
  }
}
