/*
 * Binds the flowLayout field of a TagItemView to the FlowLayout with ID flow under the source
 * view, and clears it on unbind, which throws if called twice.
 */
package com.evnenix.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

import org.apmem.tools.layouts.FlowLayout;

public class TagItemView_ViewBinding implements Unbinder {
  private TagItemView target;

  public TagItemView_ViewBinding(TagItemView target, View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    TagItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
  }
}
