/*
 * Binds the renting list screen's item layout, empty-state scroll view, recycler list and reserve
 * pop-up into the fragment's fields, and nulls them on unbind.
 */
package com.evnenix.ui.mybox.renting;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds RentingFragment's views.
 */
public final class RentingFragment_ViewBinding implements Unbinder {
  private RentingFragment target;

  public RentingFragment_ViewBinding(final RentingFragment target, View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This lookup only stores the reference, cast to RentalReservePopUpView. The pop-up's overlay,
    // reserve and return taps are wired by RentalReservePopUpView_ViewBinding when that binder is
    // created for it.
    target.rentalReservePopUp = Utils.findRequiredViewAsType(source, R.id.renting_reserve_pop_up, "field 'rentalReservePopUp'", RentalReservePopUpView.class);
  }

  @Override
  public void unbind() {
    RentingFragment target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.emptyLayout = null;
    target.recyclerView = null;
    target.rentalReservePopUp = null;
  }
}
