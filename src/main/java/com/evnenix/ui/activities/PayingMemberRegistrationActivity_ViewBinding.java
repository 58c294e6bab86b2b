package com.evnenix.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PayingMemberRegistrationActivity_ViewBinding implements Unbinder {
  private PayingMemberRegistrationActivity target;

  /**
   * Lookup throws if the layout lacks the toolbar id or it is not a Toolbar.
   */
  public PayingMemberRegistrationActivity_ViewBinding(PayingMemberRegistrationActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PayingMemberRegistrationActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
