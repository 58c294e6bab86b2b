/*
 * Binds a PopUpView to its layout and stores the logo, title, comment and close button on its
 * fields. The close button and the overlay both get debounced listeners, which call onCloseClicked
 * and onOverlayClicked. unbind is allowed once; it clears the four fields and removes both
 * listeners so neither view keeps calling the pop-up.
 */
package com.evnenix.ui.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class PopUpView_ViewBinding implements Unbinder {
  private PopUpView target;

  private View closeView;

  private View popUpLayoutView;

  public PopUpView_ViewBinding(final PopUpView target, View source) {
    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.pop_up_logo, "field 'logo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.pop_up_title, "field 'title'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.pop_up_comment, "field 'comment'", TextView.class);
    // pop_up_close is fetched once and reused. castView checks that it is a Button for the close
    // field, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.pop_up_close, "field 'close' and method 'onCloseClicked'");
    target.close = Utils.castView(view, R.id.pop_up_close, "field 'close'", Button.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    // pop_up_overlay has no field on PopUpView, so popUpLayoutView is the only reference, kept so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.pop_up_overlay, "method 'onOverlayClicked'");
    popUpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOverlayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the pop-up reachable for clearing after this.target is nulled, and the
    // null field makes any second unbind throw.
    PopUpView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.title = null;
    target.comment = null;
    target.close = null;

    closeView.setOnClickListener(null);
    closeView = null;
    popUpLayoutView.setOnClickListener(null);
    popUpLayoutView = null;
  }
}
