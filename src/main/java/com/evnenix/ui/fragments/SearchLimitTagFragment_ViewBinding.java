/*
 * Unbinder for the tag fragment that keeps no reference to it. Construction resolves the required
 * toolbar under the given root, and unbind always throws IllegalStateException, reporting the
 * bindings as already cleared.
 */
package com.evnenix.ui.fragments;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class SearchLimitTagFragment_ViewBinding implements Unbinder {
  public SearchLimitTagFragment_ViewBinding(SearchLimitTagFragment target, View source) {
    // Looks up the toolbar, then always fails
    Toolbar toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
