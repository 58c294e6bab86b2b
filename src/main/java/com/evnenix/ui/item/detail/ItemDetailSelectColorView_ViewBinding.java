/*
 * Assigns a color image, color text and size container from a source view to
 * ItemDetailSelectColorView's fields. unbind() clears those three fields after checking that it
 * has not already run.
 */
package com.evnenix.ui.item.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ItemDetailSelectColorView_ViewBinding implements Unbinder {
  private ItemDetailSelectColorView target;

  public ItemDetailSelectColorView_ViewBinding(ItemDetailSelectColorView target, View source) {
    this.target = target;

    target.colorImage = Utils.findRequiredViewAsType(source, R.id.color_image, "field 'colorImage'", ImageView.class);
    target.colorText = Utils.findRequiredViewAsType(source, R.id.color_text, "field 'colorText'", TextView.class);
    // Here the size container must be a LinearLayout, so a layout that uses another ViewGroup at
    // this id makes the lookup throw.
    target.sizeGroup = Utils.findRequiredViewAsType(source, R.id.size, "field 'sizeGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemDetailSelectColorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorImage = null;
    target.colorText = null;
    target.sizeGroup = null;
  }
}
