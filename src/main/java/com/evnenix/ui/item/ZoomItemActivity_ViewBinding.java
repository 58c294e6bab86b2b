/*
 * Assigns ZoomItemActivity's image pager, close icon and two arrow icons from a source view, and
 * unbind() clears those four fields so the activity no longer holds its views.
 */
package com.evnenix.ui.item;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ZoomItemActivity_ViewBinding implements Unbinder {
  private ZoomItemActivity target;

  public ZoomItemActivity_ViewBinding(ZoomItemActivity target, View source) {
    this.target = target;

    target.imagePager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'imagePager'", ViewPager2.class);
    // No click listeners are attached in this binding; the close and arrow views are bound as
    // plain ImageView fields.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.arrowLeft = Utils.findRequiredViewAsType(source, R.id.arrow_left, "field 'arrowLeft'", ImageView.class);
    target.arrowRight = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'arrowRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZoomItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePager = null;
    target.close = null;
    target.arrowLeft = null;
    target.arrowRight = null;
  }
}
