/*
 * Binds the rental banner's four widgets from a root view into the banner view's fields, and nulls
 * them on unbind. No click listeners are set here.
 */
package com.evnenix.ui.mybox.renting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds RentalBannerView's views.
 */
public final class RentalBannerView_ViewBinding implements Unbinder {
  private RentalBannerView target;

  public RentalBannerView_ViewBinding(final RentalBannerView target, View source) {
    this.target = target;

    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageView.class);
    // close is an ImageView and updateButton is a TextView. Each cast is checked, so the layout's
    // widget classes must match them.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.updateButton = Utils.findRequiredViewAsType(source, R.id.update_button, "field 'updateButton'", TextView.class);
  }

  @Override
  public void unbind() {
    RentalBannerView target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerLayout = null;
    target.bannerImage = null;
    target.close = null;
    target.updateButton = null;
  }
}
