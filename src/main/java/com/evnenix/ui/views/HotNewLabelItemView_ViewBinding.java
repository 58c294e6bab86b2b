/*
 * Binds the three HotNewLabelItemView fields. The spacer uses findRequiredView, which only
 * requires the id to exist, while the two images must also be ImageViews. unbind clears all three
 * fields and throws if it is called twice.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class HotNewLabelItemView_ViewBinding implements Unbinder {
  private HotNewLabelItemView target;

  public HotNewLabelItemView_ViewBinding(HotNewLabelItemView target, View source) {
    this.target = target;

    target.popular = Utils.findRequiredViewAsType(source, R.id.popular, "field 'popular'", ImageView.class);
    target.newly = Utils.findRequiredViewAsType(source, R.id.newly, "field 'newly'", ImageView.class);
    target.space = Utils.findRequiredView(source, R.id.space_view, "field 'space'");
  }

  @Override
  public void unbind() {
    HotNewLabelItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popular = null;
    target.newly = null;
    target.space = null;
  }
}
