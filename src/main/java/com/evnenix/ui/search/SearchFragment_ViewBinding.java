/*
 * Stores a SearchFragment's expandable list and toolbar in its fields and nulls both on unbind,
 * which can run once.
 */
package com.evnenix.ui.search;

import android.view.View;
import android.widget.ExpandableListView;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds SearchFragment's views.
 */
public final class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    // These ids, expandable_list_search and toolbar_search, differ from the expandable_list_view
    // and toolbar ids that the brand-limited search fragments look up, so the layouts are not
    // interchangeable.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_search, "field 'expandableListView'", ExpandableListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.toolbar = null;
  }
}
