/*
 * Wires the replacement garment row: the image, the item name, brand and color texts, and a
 * container of size views. Every lookup throws on a missing id or a wrong type. unbind nulls all
 * five fields.
 */
package com.evnenix.ui.coordinate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds ChangeWearItemAdapter.ChangeWearItemViewHolder's views.
 */
public final class ChangeWearItemAdapter$ChangeWearItemViewHolder_ViewBinding implements Unbinder {
  private ChangeWearItemAdapter.ChangeWearItemViewHolder target;

  public ChangeWearItemAdapter$ChangeWearItemViewHolder_ViewBinding(final ChangeWearItemAdapter.ChangeWearItemViewHolder target, View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
    // The field name differs from the id here: id size feeds sizeGroup. It is taken as a plain
    // ViewGroup, so any container type in the layout passes the check.
    target.sizeGroup = Utils.findRequiredViewAsType(source, R.id.size, "field 'sizeGroup'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ChangeWearItemAdapter.ChangeWearItemViewHolder target = this.target;
    // Only the first unbind clears the fields; a later call throws because target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.itemName = null;
    target.brandName = null;
    target.color = null;
    target.sizeGroup = null;
  }
}
