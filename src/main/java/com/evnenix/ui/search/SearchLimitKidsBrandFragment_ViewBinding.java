/*
 * Stores the expandable list and toolbar of a SearchLimitKidsBrandFragment's layout in its fields;
 * unbind clears them and throws if it already ran.
 */
package com.evnenix.ui.search;

import android.view.View;
import android.widget.ExpandableListView;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds SearchLimitKidsBrandFragment's views.
 */
public final class SearchLimitKidsBrandFragment_ViewBinding implements Unbinder {
  private SearchLimitKidsBrandFragment target;

  /**
   * source must be the fragment's inflated root, since both lookups search below it.
   */
  public SearchLimitKidsBrandFragment_ViewBinding(final SearchLimitKidsBrandFragment target, View source) {
    this.target = target;

    // Both views are required: a layout without expandable_list_view or toolbar, or with other
    // view types there, makes the constructor throw IllegalStateException.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'expandableListView'", ExpandableListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SearchLimitKidsBrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.toolbar = null;
  }
}
