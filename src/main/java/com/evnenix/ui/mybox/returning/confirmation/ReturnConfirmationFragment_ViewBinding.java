/*
 * Binds a ReturnConfirmationFragment's recycler view and close icon from the inflated source view
 * in the constructor. unbind later sets those fields back to null so the fragment no longer holds
 * the views. It may run only once: a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.evnenix.ui.mybox.returning.confirmation;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ReturnConfirmationFragment_ViewBinding implements Unbinder {
  private ReturnConfirmationFragment target;

  public ReturnConfirmationFragment_ViewBinding(ReturnConfirmationFragment target,
      View source) {
    this.target = target;

    // Throws if source has no view with this id or it is not a RecyclerView; the quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.closeIcon = Utils.findRequiredViewAsType(source, R.id.close_icon, "field 'closeIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReturnConfirmationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.closeIcon = null;
  }
}
