/*
 * Binds the tutorial fragment's two view fields to views found by id in the inflated layout, and
 * clears them on unbind so the fragment keeps no views after its view is destroyed.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class TutorialFinishFragment_ViewBinding implements Unbinder {
  private TutorialFinishFragment target;

  public TutorialFinishFragment_ViewBinding(TutorialFinishFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type; the string names the field in
    // that error.
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", Button.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
  }

  @Override
  public void unbind() {
    TutorialFinishFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start = null;
    target.background = null;
  }
}
