/*
 * Binds RegistrationCompleteActivity's image field and routes clicks on R.id.button to
 * onButtonClicked; unbind reverses both. The button view is kept in a field so that unbind can
 * remove its listener.
 */
package com.evnenix.ui.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class RegistrationCompleteActivity_ViewBinding implements Unbinder {
  private RegistrationCompleteActivity target;

  private View button;

  public RegistrationCompleteActivity_ViewBinding(RegistrationCompleteActivity target,
      View source) {
    this.target = target;

    target.registrationImage = Utils.findRequiredViewAsType(source, R.id.registration_image, "field 'registrationImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button, "method 'onButtonClicked'");
    button = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not start
    // MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registrationImage = null;

    // Removing the listener drops its reference to the activity, so the view no longer calls back
    // into it.
    button.setOnClickListener(null);
    button = null;
  }
}
