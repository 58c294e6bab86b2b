/*
 * Binds the name label and the container of a SelectItemView, and nulls both on unbind. Both ids
 * must be present in the source view.
 */
package com.evnenix.ui.coordinate.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class SelectItemView_ViewBinding implements Unbinder {
  private SelectItemView target;

  public SelectItemView_ViewBinding(SelectItemView target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.selectItemLayout = Utils.findRequiredViewAsType(source, R.id.select_item_layout, "field 'selectItemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectItemView target = this.target;
    // A repeated call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.selectItemLayout = null;
  }
}
