/*
 * Assigns four child views of a source hierarchy to ItemDetailColorView's fields and clears them
 * again in unbind(). No click listeners are attached, and unbind() may run only once.
 */
package com.evnenix.ui.item.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ItemDetailColorView_ViewBinding implements Unbinder {
  private ItemDetailColorView target;

  public ItemDetailColorView_ViewBinding(ItemDetailColorView target, View source) {
    this.target = target;

    target.colorImage = Utils.findRequiredViewAsType(source, R.id.color_image, "field 'colorImage'", ImageView.class);
    target.colorText = Utils.findRequiredViewAsType(source, R.id.color_text, "field 'colorText'", TextView.class);
    // The size group is typed only as ViewGroup, so any container layout with this id passes the
    // type check.
    target.sizeGroup = Utils.findRequiredViewAsType(source, R.id.size, "field 'sizeGroup'", ViewGroup.class);
    target.itemSearch = Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemSearch'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ItemDetailColorView target = this.target;
    // Calling unbind() again throws IllegalStateException because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorImage = null;
    target.colorText = null;
    target.sizeGroup = null;
    target.itemSearch = null;
  }
}
