package com.evnenix.ui.coordinate.detail;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds CoordinateDetailWearAdapter.CoordinateDetailWearViewHolder's views.
 */
public final class CoordinateDetailWearAdapter$CoordinateDetailWearViewHolder_ViewBinding implements Unbinder {
  private CoordinateDetailWearAdapter.CoordinateDetailWearViewHolder target;

  public CoordinateDetailWearAdapter$CoordinateDetailWearViewHolder_ViewBinding(final CoordinateDetailWearAdapter.CoordinateDetailWearViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", TextView.class);
  }

  @Override
  public void unbind() {
    CoordinateDetailWearAdapter.CoordinateDetailWearViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.stock = null;
  }
}
