/*
 * Wires the name and spec text views of a SizeDetailItemView to the detail_name and detail_spec
 * views under the given source view, and clears both fields again on unbind.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class SizeDetailItemView_ViewBinding implements Unbinder {
  private SizeDetailItemView target;

  public SizeDetailItemView_ViewBinding(SizeDetailItemView target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.detail_name, "field 'name'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.detail_spec, "field 'spec'", TextView.class);
  }

  @Override
  public void unbind() {
    SizeDetailItemView target = this.target;
    // A second unbind throws instead of being ignored, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.spec = null;
  }
}
