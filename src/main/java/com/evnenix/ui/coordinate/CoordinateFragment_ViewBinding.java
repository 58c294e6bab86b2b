/*
 * Binds CoordinateFragment's looping view pager and tab layout from the fragment's view. unbind
 * drops both references and this binding's link to the fragment.
 */
package com.evnenix.ui.coordinate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.velnelio.android.ui.view.loop.tab.RecyclerTabLayout;
import com.velnelio.android.ui.view.loop.viewpager.backport.InfiniteLoopViewPager;

public final class CoordinateFragment_ViewBinding implements Unbinder {
  private CoordinateFragment target;

  public CoordinateFragment_ViewBinding(CoordinateFragment target, View source) {
    this.target = target;

    // The lookup checks the found view against the class given here. A plain ViewPager at
    // view_pager would therefore fail at binding rather than later in the fragment.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", InfiniteLoopViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RecyclerTabLayout.class);
  }

  @Override
  public void unbind() {
    CoordinateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
