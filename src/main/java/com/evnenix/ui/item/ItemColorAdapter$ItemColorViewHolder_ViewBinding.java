/*
 * Sets the holder's colorImage, colorText and selectView from the row view with required lookups;
 * a missing id or a view of the wrong type fails at bind time and names the field. selectView
 * accepts any View, while the other two must be an ImageView and a TextView. unbind nulls target
 * before the three fields, so a second call throws IllegalStateException.
 */
package com.evnenix.ui.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds ItemColorAdapter.ItemColorViewHolder's views.
 */
public final class ItemColorAdapter$ItemColorViewHolder_ViewBinding implements Unbinder {
  private ItemColorAdapter.ItemColorViewHolder target;

  public ItemColorAdapter$ItemColorViewHolder_ViewBinding(final ItemColorAdapter.ItemColorViewHolder target, View source) {
    this.target = target;

    target.colorImage = Utils.findRequiredViewAsType(source, R.id.color_image, "field 'colorImage'", ImageView.class);
    target.colorText = Utils.findRequiredViewAsType(source, R.id.color_text, "field 'colorText'", TextView.class);
    target.selectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'selectView'", View.class);
  }

  @Override
  public void unbind() {
    ItemColorAdapter.ItemColorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorImage = null;
    target.colorText = null;
    target.selectView = null;
  }
}
