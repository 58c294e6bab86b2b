/*
 * Puts the toolbar and recycler view found in a source view into ItemImageActivity's fields, and
 * unbind() sets them back to null.
 */
package com.evnenix.ui.item;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ItemImageActivity_ViewBinding implements Unbinder {
  private ItemImageActivity target;

  public ItemImageActivity_ViewBinding(ItemImageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ItemImageActivity target = this.target;
    // A second unbind() finds this.target already nulled by the first call and throws
    // IllegalStateException before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
