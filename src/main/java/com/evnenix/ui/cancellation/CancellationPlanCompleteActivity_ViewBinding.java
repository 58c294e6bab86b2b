/*
 * Wires a CancellationPlanCompleteActivity to its inflated layout. The constructor finds the
 * toolbar and the re_signing view under source, stores the toolbar on the activity, and routes
 * debounced re_signing clicks to onFourthCheckClicked. unbind reverses this once by clearing the
 * toolbar field and detaching the listener.
 */
package com.evnenix.ui.cancellation;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class CancellationPlanCompleteActivity_ViewBinding implements Unbinder {
  private CancellationPlanCompleteActivity target;

  /**
   * re_signing is bound only to a method, with no field on the activity, so this is the sole
   * reference unbind has for detaching its listener.
   */
  private View reSigningView;

  public CancellationPlanCompleteActivity_ViewBinding(final CancellationPlanCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.re_signing, "method 'onFourthCheckClicked'");
    reSigningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFourthCheckClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CancellationPlanCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    reSigningView.setOnClickListener(null);
    reSigningView = null;
  }
}
