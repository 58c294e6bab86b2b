/*
 * Binds the sort fragment's toolbar and list fields from the inflated root view, and fails if
 * either id is missing or of the wrong type. unbind nulls both fields and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class SearchLimitSortFragment_ViewBinding implements Unbinder {
  private SearchLimitSortFragment target;

  public SearchLimitSortFragment_ViewBinding(SearchLimitSortFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    SearchLimitSortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
  }
}
