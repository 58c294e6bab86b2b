/*
 * Assigns each view field of a CouponIntroductionActivity from the view with the matching id
 * inside a given root view, and sets those fields back to null on unbind. The constructor does
 * every lookup at once and throws if a required view is missing or has a different class. The
 * target field marks whether bindings are live, so unbind may run only once per instance; a second
 * call throws IllegalStateException.
 */
package com.evnenix.ui.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class CouponIntroductionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind, after which it is null and marks the bindings as
   * cleared.
   */
  private CouponIntroductionActivity target;

  public CouponIntroductionActivity_ViewBinding(CouponIntroductionActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent from source or
    // the view is not of the stated class, and the quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topImageView = Utils.findRequiredViewAsType(source, R.id.top_image_view, "field 'topImageView'", ImageView.class);
    target.campaignText = Utils.findRequiredViewAsType(source, R.id.campaign_text, "field 'campaignText'", TextView.class);
    target.topCouponIntroductionCode = Utils.findRequiredViewAsType(source, R.id.top_coupon_introduction_code, "field 'topCouponIntroductionCode'", TextView.class);
    target.topCouponIntroductionCopy = Utils.findRequiredViewAsType(source, R.id.top_coupon_introduction_copy, "field 'topCouponIntroductionCopy'", TextView.class);
    target.topShareButton = Utils.findRequiredViewAsType(source, R.id.top_share_button, "field 'topShareButton'", Button.class);
    target.bottomCouponIntroductionCode = Utils.findRequiredViewAsType(source, R.id.bottom_coupon_introduction_code, "field 'bottomCouponIntroductionCode'", TextView.class);
    target.bottomCouponIntroductionCopy = Utils.findRequiredViewAsType(source, R.id.bottom_coupon_introduction_copy, "field 'bottomCouponIntroductionCopy'", TextView.class);
    target.bottomShareButton = Utils.findRequiredViewAsType(source, R.id.bottom_share_button, "field 'bottomShareButton'", Button.class);
    target.notesText = Utils.findRequiredViewAsType(source, R.id.notes_text, "field 'notesText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the lines below can still reach the activity after the field is
    // nulled.
    CouponIntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.topImageView = null;
    target.campaignText = null;
    target.topCouponIntroductionCode = null;
    target.topCouponIntroductionCopy = null;
    target.topShareButton = null;
    target.bottomCouponIntroductionCode = null;
    target.bottomCouponIntroductionCopy = null;
    target.bottomShareButton = null;
    target.notesText = null;
  }
}
