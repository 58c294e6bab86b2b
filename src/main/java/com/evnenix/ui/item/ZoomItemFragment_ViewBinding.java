/*
 * Binds ZoomItemFragment's single PhotoView to its image field and clears that field in unbind(),
 * which throws if called a second time.
 */
package com.evnenix.ui.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.evnenix.R;

public final class ZoomItemFragment_ViewBinding implements Unbinder {
  private ZoomItemFragment target;

  public ZoomItemFragment_ViewBinding(ZoomItemFragment target, View source) {
    this.target = target;

    // The view with id image must be a PhotoView, or the lookup throws.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
  }

  @Override
  public void unbind() {
    ZoomItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
