/*
 * Binds the tutorial's pager, Skip and Next buttons, indicator group and background from a source
 * view, and routes Skip and Next clicks to toSkip and toNext. unbind clears the fields and
 * detaches both listeners, and it throws if called a second time.
 */
package com.evnenix.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View viewSkip;

  private View viewNext;

  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager2.class);
    // Skip is looked up once as a plain View for the click listener and then cast to Button for
    // the field. If the layout has the wrong type, the cast fails here with the field named in the
    // message.
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'toSkip'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", Button.class);
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'toNext'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toNext();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RadioGroup.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.pager = null;
    target.skip = null;
    target.next = null;
    target.indicator = null;
    target.background = null;

    // The saved views are used here because target.skip and target.next were nulled just above.
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
