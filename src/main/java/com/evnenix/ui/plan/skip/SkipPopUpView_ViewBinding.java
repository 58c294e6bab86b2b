/*
 * Wires a SkipPopUpView: title, text and three buttons go into the view's fields. Four click
 * listeners call its handlers, three on those buttons and one on an overlay that has no field. The
 * button ids are looked up twice, once typed for the field and once untyped for the listener, and
 * both lookups return the same view. Unbind nulls the fields, detaches all four listeners and
 * throws when called again.
 */
package com.evnenix.ui.plan.skip;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds SkipPopUpView's views and click handlers.
 */
public final class SkipPopUpView_ViewBinding implements Unbinder {
  private SkipPopUpView target;

  private View view_first_button;
  private View view_second_button;
  private View view_third_button;
  private View view_overlay;

  public SkipPopUpView_ViewBinding(final SkipPopUpView target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.firstButton = Utils.findRequiredViewAsType(source, R.id.first_button, "field 'firstButton'", Button.class);
    target.secondButton = Utils.findRequiredViewAsType(source, R.id.second_button, "field 'secondButton'", Button.class);
    target.thirdButton = Utils.findRequiredViewAsType(source, R.id.third_button, "field 'thirdButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.first_button, "method 'onFirstButtonClicked'");
    view_first_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.second_button, "method 'onSecondButtonClicked'");
    view_second_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondButtonClicked();
      }
    });
    // Taps on the third button go to onWhiteButtonClicked, so this handler's name does not follow
    // the button's id.
    view = Utils.findRequiredView(source, R.id.third_button, "method 'onWhiteButtonClicked'");
    view_third_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhiteButtonClicked();
      }
    });
    // Only the overlay's click is bound; no overlay field is set on the view, so its reference
    // lives only in view_overlay.
    view = Utils.findRequiredView(source, R.id.overlay, "method 'onOverlayClicked'");
    view_overlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SkipPopUpView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;
    target.firstButton = null;
    target.secondButton = null;
    target.thirdButton = null;
    // Each listener captured target, so clearing them stops these button views from keeping the
    // popup reachable after unbind.
    view_first_button.setOnClickListener(null);
    view_first_button = null;
    view_second_button.setOnClickListener(null);
    view_second_button = null;
    view_third_button.setOnClickListener(null);
    view_third_button = null;
    view_overlay.setOnClickListener(null);
    view_overlay = null;
  }
}
