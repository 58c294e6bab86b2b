/*
 * Binds StyleDetailSelectFragment's item container and attaches click handlers to the rental
 * button and close icon that call the fragment's methods. The two clickable views are held in this
 * binding's own fields so unbind can remove their listeners. The anonymous listeners capture the
 * fragment, so they must be detached to stop the views calling into it after unbind.
 */
package com.evnenix.ui.coordinate.detail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class StyleDetailSelectFragment_ViewBinding implements Unbinder {
  private StyleDetailSelectFragment target;

  private View rentalButtonView;

  private View closeIconView;

  public StyleDetailSelectFragment_ViewBinding(final StyleDetailSelectFragment target,
      View source) {
    this.target = target;

    View view;
    target.styleItems = Utils.findRequiredViewAsType(source, R.id.style_items, "field 'styleItems'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rental_button, "method 'onRentalClicked'");
    rentalButtonView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap calls onRentalClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRentalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'onCloseClicked$app_productRelease'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClicked$app_productRelease();
      }
    });
  }

  @Override
  public void unbind() {
    StyleDetailSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.styleItems = null;

    // The listeners are set to null before the view fields are dropped, so the views stop calling
    // into the fragment.
    rentalButtonView.setOnClickListener(null);
    rentalButtonView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
