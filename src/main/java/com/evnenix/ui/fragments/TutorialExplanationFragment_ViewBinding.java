/*
 * Binds TutorialExplanationFragment's background image view from the inflated layout, failing if
 * the id is missing or not an ImageView; unbind clears it and throws when called twice.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class TutorialExplanationFragment_ViewBinding implements Unbinder {
  private TutorialExplanationFragment target;

  public TutorialExplanationFragment_ViewBinding(TutorialExplanationFragment target, View source) {
    this.target = target;

    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
  }

  @Override
  public void unbind() {
    TutorialExplanationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the fragment first makes a second unbind detectable.
    this.target = null;

    target.background = null;
  }
}
