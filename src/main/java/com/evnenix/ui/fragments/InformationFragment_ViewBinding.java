/*
 * Connects InformationFragment to its layout. The constructor looks up the tab layout and view
 * pager in the inflated view and stores them in the fragment's fields. unbind clears those fields
 * again.
 */
package com.evnenix.ui.fragments;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evnenix.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has a different type, so the fragment never holds a null or
    // mistyped view after binding.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
