/*
 * Binds the eight views of a WearItemView: the item layout, image and text labels, the size
 * container and the select and change controls. unbind nulls each field.
 */
package com.evnenix.ui.coordinate.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class WearItemView_ViewBinding implements Unbinder {
  private WearItemView target;

  public WearItemView_ViewBinding(WearItemView target, View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
    // sizeGroup is typed only as ViewGroup, so any container at the size id is accepted.
    target.sizeGroup = Utils.findRequiredViewAsType(source, R.id.size, "field 'sizeGroup'", ViewGroup.class);
    // itemSelectButton comes from the select id, while itemChangeButton comes from item_change and
    // is a TextView rather than an image.
    target.itemSelectButton = Utils.findRequiredViewAsType(source, R.id.select, "field 'itemSelectButton'", ImageView.class);
    target.itemChangeButton = Utils.findRequiredViewAsType(source, R.id.item_change, "field 'itemChangeButton'", TextView.class);
  }

  @Override
  public void unbind() {
    WearItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After the first unbind, target is null and later calls throw above.
    this.target = null;

    target.itemLayout = null;
    target.itemImage = null;
    target.itemName = null;
    target.brandName = null;
    target.color = null;
    target.sizeGroup = null;
    target.itemSelectButton = null;
    target.itemChangeButton = null;
  }
}
