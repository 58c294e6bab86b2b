/*
 * Binds a ChatProductSelectView to four required TextViews under source: combination, entrust,
 * categoryRecommend and trend. It does no click handling, and unbind nulls the four fields once,
 * throwing on any later call.
 */
package com.evnenix.ui.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ChatProductSelectView_ViewBinding implements Unbinder {
  private ChatProductSelectView target;

  public ChatProductSelectView_ViewBinding(ChatProductSelectView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its view is not a TextView, so a layout lacking
    // any of the four fails when binding rather than on first use.
    target.combination = Utils.findRequiredViewAsType(source, R.id.combination, "field 'combination'", TextView.class);
    target.entrust = Utils.findRequiredViewAsType(source, R.id.entrust, "field 'entrust'", TextView.class);
    target.categoryRecommend = Utils.findRequiredViewAsType(source, R.id.categoryRecommend, "field 'categoryRecommend'", TextView.class);
    target.trend = Utils.findRequiredViewAsType(source, R.id.trend, "field 'trend'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatProductSelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.combination = null;
    target.entrust = null;
    target.categoryRecommend = null;
    target.trend = null;
  }
}
