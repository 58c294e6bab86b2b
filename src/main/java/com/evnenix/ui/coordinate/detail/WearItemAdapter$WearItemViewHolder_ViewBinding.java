/*
 * Connects a WearItemAdapter.WearItemViewHolder to the views of its item row, and later
 * disconnects it. The constructor looks up each view by id under the source view and stores it in
 * the matching holder field. unbind clears those same fields and forgets the holder, so it works
 * only once after construction.
 */
package com.evnenix.ui.coordinate.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds WearItemAdapter.WearItemViewHolder's views.
 */
public final class WearItemAdapter$WearItemViewHolder_ViewBinding implements Unbinder {
  private WearItemAdapter.WearItemViewHolder target;

  public WearItemAdapter$WearItemViewHolder_ViewBinding(final WearItemAdapter.WearItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.recommendText = Utils.findRequiredViewAsType(source, R.id.recommend_text, "field 'recommendText'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
    target.wearSize = Utils.findRequiredViewAsType(source, R.id.wear_size, "field 'wearSize'", TextView.class);
    // The id here is size, not size_group, and any ViewGroup fits the field.
    target.sizeGroup = Utils.findRequiredViewAsType(source, R.id.size, "field 'sizeGroup'", ViewGroup.class);
    target.itemSelectButton = Utils.findRequiredViewAsType(source, R.id.select, "field 'itemSelectButton'", ImageView.class);
    // The change button is a whole ConstraintLayout rather than a single view.
    target.itemChangeButton = Utils.findRequiredViewAsType(source, R.id.item_change, "field 'itemChangeButton'", ConstraintLayout.class);
    target.changeText = Utils.findRequiredViewAsType(source, R.id.change_text, "field 'changeText'", TextView.class);
  }

  @Override
  public void unbind() {
    WearItemAdapter.WearItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these holder fields sees null.
    target.itemLayout = null;
    target.itemImage = null;
    target.recommendText = null;
    target.itemName = null;
    target.brandName = null;
    target.color = null;
    target.wearSize = null;
    target.sizeGroup = null;
    target.itemSelectButton = null;
    target.itemChangeButton = null;
    target.changeText = null;
  }
}
