package com.evnenix.ui.coordinate.detail;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds CoordinateDetailCategoryAdapter.CoordinateDetailCategoryViewHolder's views.
 */
public final class CoordinateDetailCategoryAdapter$CoordinateDetailCategoryViewHolder_ViewBinding implements Unbinder {
  private CoordinateDetailCategoryAdapter.CoordinateDetailCategoryViewHolder target;

  public CoordinateDetailCategoryAdapter$CoordinateDetailCategoryViewHolder_ViewBinding(final CoordinateDetailCategoryAdapter.CoordinateDetailCategoryViewHolder target, View source) {
    this.target = target;

    target.detailCategory = Utils.findRequiredViewAsType(source, R.id.detail_category, "field 'detailCategory'", TextView.class);
    target.detailColor = Utils.findRequiredViewAsType(source, R.id.detail_color, "field 'detailColor'", TextView.class);
  }

  @Override
  public void unbind() {
    CoordinateDetailCategoryAdapter.CoordinateDetailCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailCategory = null;
    target.detailColor = null;
  }
}
