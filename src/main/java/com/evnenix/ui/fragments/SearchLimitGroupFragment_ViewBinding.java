/*
 * Fills toolbar and expandableListView on the group picker and nulls them on unbind. The target is
 * typed as SearchLimitGroupFragment<?>, so this one binding serves every subclass. Both lookups
 * are required and fail at bind time, naming the field, if the id is missing or the view has
 * another type. target is cleared first, so a second unbind throws IllegalStateException.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

/**
 * Sets toolbar and expandableListView on the fragment (ButterKnife finds it for each subclass);
 * unbind() nulls them.
 */
public class SearchLimitGroupFragment_ViewBinding implements Unbinder {
  private SearchLimitGroupFragment<?> target;

  public SearchLimitGroupFragment_ViewBinding(SearchLimitGroupFragment<?> target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    SearchLimitGroupFragment<?> target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.expandableListView = null;
  }
}
