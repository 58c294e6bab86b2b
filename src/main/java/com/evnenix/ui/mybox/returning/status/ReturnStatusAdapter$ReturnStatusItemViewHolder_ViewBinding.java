/*
 * Binds one row of the return status list, storing the item image, item name, brand name, color
 * and size views on the view holder, and nulls them on unbind.
 */
package com.evnenix.ui.mybox.returning.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds ReturnStatusAdapter.ReturnStatusItemViewHolder's views.
 */
public final class ReturnStatusAdapter$ReturnStatusItemViewHolder_ViewBinding implements Unbinder {
  private ReturnStatusAdapter.ReturnStatusItemViewHolder target;

  public ReturnStatusAdapter$ReturnStatusItemViewHolder_ViewBinding(final ReturnStatusAdapter.ReturnStatusItemViewHolder target, View source) {
    this.target = target;

    // Each row holder gets its own binding, so these lookups search only that row's root view and
    // never reach another row's widgets.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    // The fields color and size hold TextViews found by the ids color and size. They are not color
    // or size values.
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnStatusAdapter.ReturnStatusItemViewHolder target = this.target;
    // unbind clears target first, which turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's fields stay null unless a new binding is created for it.
    target.itemImage = null;
    target.itemName = null;
    target.brandName = null;
    target.color = null;
    target.size = null;
  }
}
