/*
 * Binds a RentalListItemView to the twenty-six views of one rental row and stores each on a field.
 * These cover the images, the status and date texts, name, brand, color and size, the price group
 * with proper price, price, unit and discount, and the texts and icons for reserve, cancel, pickup
 * and auto-cancel. No listeners are installed. unbind may run once; it nulls all twenty-six
 * fields, and any later call throws.
 */
package com.evnenix.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class RentalListItemView_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already released, and only unbind sets it so.
   */
  private RentalListItemView target;

  public RentalListItemView_ViewBinding(RentalListItemView target, View source) {
    this.target = target;

    // Every lookup is required, so the row layout must contain all twenty-six ids with compatible
    // types. One missing id or wrong type makes the constructor throw IllegalStateException, and
    // no field after that point is set.
    target.partsSelect = Utils.findRequiredViewAsType(source, R.id.parts_select, "field 'partsSelect'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemSmallImage = Utils.findRequiredViewAsType(source, R.id.item_small_image, "field 'itemSmallImage'", ImageView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
    target.smallItemStatus = Utils.findRequiredViewAsType(source, R.id.small_item_status, "field 'smallItemStatus'", TextView.class);
    target.presentLayout = Utils.findRequiredViewAsType(source, R.id.present_layout, "field 'presentLayout'", LinearLayout.class);
    target.presentDate = Utils.findRequiredViewAsType(source, R.id.present_date, "field 'presentDate'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.colorSizeLayout = Utils.findRequiredViewAsType(source, R.id.color_size_layout, "field 'colorSizeLayout'", LinearLayout.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", RelativeLayout.class);
    target.properPrice = Utils.findRequiredViewAsType(source, R.id.proper_price, "field 'properPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, R.id.price_unit, "field 'priceUnit'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.reserveText = Utils.findRequiredViewAsType(source, R.id.reserve_text, "field 'reserveText'", TextView.class);
    // overlay is looked up without a type, so any View at this id is accepted.
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
    target.noneCancelText = Utils.findRequiredViewAsType(source, R.id.none_cancel_text, "field 'noneCancelText'", TextView.class);
    // The field name differs from its id, since cancelIcon is bound to R.id.cancel; renaming
    // either side must keep this pairing.
    target.cancelIcon = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelIcon'", ImageView.class);
    target.yamatoLink = Utils.findRequiredViewAsType(source, R.id.yamato_link, "field 'yamatoLink'", TextView.class);
    // pickupCancelButton is typed as a TextView, so any TextView subclass at this id, including a
    // Button, satisfies the cast.
    target.pickupCancelButton = Utils.findRequiredViewAsType(source, R.id.pickup_cancel_button, "field 'pickupCancelButton'", TextView.class);
    target.autoCancelText = Utils.findRequiredViewAsType(source, R.id.auto_cancel_text, "field 'autoCancelText'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    RentalListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this.target to null before clearing the fields makes any later unbind fail at the
    // check above, while the local keeps the row reachable for the clearing below.
    this.target = null;

    // These assignments drop the row's references to its child views. Their order does not matter
    // because none of them reads another.
    target.partsSelect = null;
    target.itemLayout = null;
    target.itemImage = null;
    target.itemSmallImage = null;
    target.itemStatus = null;
    target.smallItemStatus = null;
    target.presentLayout = null;
    target.presentDate = null;
    target.itemName = null;
    target.brandName = null;
    target.color = null;
    target.size = null;
    target.colorSizeLayout = null;
    target.priceLayout = null;
    target.properPrice = null;
    target.price = null;
    target.priceUnit = null;
    target.discount = null;
    target.reserveText = null;
    target.overlay = null;
    target.noneCancelText = null;
    target.cancelIcon = null;
    target.yamatoLink = null;
    target.pickupCancelButton = null;
    target.autoCancelText = null;
    target.count = null;
  }
}
