/*
 * Puts the expandable list and toolbar into SearchLimitMenBrandFragment's fields, as the kids
 * brand binding does for its fragment. Unbind nulls them and runs once only.
 */
package com.evnenix.ui.search;

import android.view.View;
import android.widget.ExpandableListView;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds SearchLimitMenBrandFragment's views.
 */
public final class SearchLimitMenBrandFragment_ViewBinding implements Unbinder {
  private SearchLimitMenBrandFragment target;

  public SearchLimitMenBrandFragment_ViewBinding(final SearchLimitMenBrandFragment target, View source) {
    this.target = target;

    // Uses the same ids as the kids fragment, expandable_list_view and toolbar, not the ids
    // SearchFragment looks up.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'expandableListView'", ExpandableListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SearchLimitMenBrandFragment target = this.target;
    // A second unbind ends here with IllegalStateException, since the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.toolbar = null;
  }
}
