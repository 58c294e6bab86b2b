/*
 * Binds the activity's toolbar from the given root view into KuronekoMembersRegistrationActivity
 * and clears it again on unbind; the constructor must run first, and unbind can run only once.
 */
package com.evnenix.ui.kuronekoyamato;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class KuronekoMembersRegistrationActivity_ViewBinding implements Unbinder {
  private KuronekoMembersRegistrationActivity target;

  public KuronekoMembersRegistrationActivity_ViewBinding(KuronekoMembersRegistrationActivity target,
      View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, if the layout lacks this id or the view
    // there isn't a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    KuronekoMembersRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
