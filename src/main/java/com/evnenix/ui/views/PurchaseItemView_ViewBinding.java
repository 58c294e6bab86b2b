/*
 * Fills the ten view fields of a PurchaseItemView by resource id and clears them on unbind.
 * Construction stops at the first child that is missing or of the wrong type, and the failure
 * names the field. The instance keeps the target only until unbind; calling unbind again throws
 * IllegalStateException.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PurchaseItemView_ViewBinding implements Unbinder {
  private PurchaseItemView target;

  public PurchaseItemView_ViewBinding(PurchaseItemView target, View source) {
    this.target = target;

    // The image view must be a FixedRatioImageView in the layout, not just any ImageView, or this
    // typed lookup fails.
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image_view, "field 'itemImageView'", FixedRatioImageView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.purchaseOverlayView = Utils.findRequiredViewAsType(source, R.id.purchase_overlay_view, "field 'purchaseOverlayView'", ImageView.class);
    // PurchaseItemView.setOnClickListener depends on this field being set before any listener is
    // attached.
    target.partsLayout = Utils.findRequiredViewAsType(source, R.id.parts_layout, "field 'partsLayout'", LinearLayout.class);
    target.properPrice = Utils.findRequiredViewAsType(source, R.id.proper_price, "field 'properPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into the exception above.
    this.target = null;

    target.itemImageView = null;
    target.select = null;
    target.title = null;
    target.color = null;
    target.size = null;
    target.purchaseOverlayView = null;
    target.partsLayout = null;
    target.properPrice = null;
    target.price = null;
    target.discount = null;
  }
}
