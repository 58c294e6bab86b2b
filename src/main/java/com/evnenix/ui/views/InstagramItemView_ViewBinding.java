/*
 * Resolves the four InstagramItemView fields by id. The image must be a FixedRatioImageView and
 * the other three must be TextViews, or the constructor throws. unbind releases them.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class InstagramItemView_ViewBinding implements Unbinder {
  private InstagramItemView target;

  public InstagramItemView_ViewBinding(InstagramItemView target, View source) {
    this.target = target;

    target.rankNumber = Utils.findRequiredViewAsType(source, R.id.rank_number, "field 'rankNumber'", TextView.class);
    target.styleImageView = Utils.findRequiredViewAsType(source, R.id.style_image_view, "field 'styleImageView'", FixedRatioImageView.class);
    target.instagramName = Utils.findRequiredViewAsType(source, R.id.instagram_name, "field 'instagramName'", TextView.class);
    target.instagramDate = Utils.findRequiredViewAsType(source, R.id.instagram_date, "field 'instagramDate'", TextView.class);
  }

  @Override
  public void unbind() {
    InstagramItemView target = this.target;
    // The null check makes unbind single-use: the first call clears target, and a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankNumber = null;
    target.styleImageView = null;
    target.instagramName = null;
    target.instagramDate = null;
  }
}
