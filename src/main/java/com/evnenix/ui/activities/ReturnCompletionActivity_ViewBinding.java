/*
 * Assigns ReturnCompletionActivity's OK button, toolbar and card view from the inflated layout,
 * each looked up by id and type, and nulls them on unbind.
 */
package com.evnenix.ui.activities;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class ReturnCompletionActivity_ViewBinding implements Unbinder {
  private ReturnCompletionActivity target;

  public ReturnCompletionActivity_ViewBinding(ReturnCompletionActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has another view type, so onCreate can use these
    // fields without null checks.
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    ReturnCompletionActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ok = null;
    target.toolbar = null;
    target.cardView = null;
  }
}
