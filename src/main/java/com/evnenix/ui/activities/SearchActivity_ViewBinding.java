/*
 * Assigns SearchActivity's toolbar and expandable list from the layout by id, and clears them on
 * unbind; the injected services and other fields are set elsewhere.
 */
package com.evnenix.ui.activities;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A missing or wrongly typed view throws here, before onCreate goes on to check header views.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Unbinding twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.expandableListView = null;
  }
}
