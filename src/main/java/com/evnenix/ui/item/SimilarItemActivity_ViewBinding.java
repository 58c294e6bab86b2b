/*
 * Assigns five views from a source hierarchy to SimilarItemActivity's fields, including its image,
 * text and swipe-refresh layout, and unbind() sets the same five fields back to null.
 */
package com.evnenix.ui.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class SimilarItemActivity_ViewBinding implements Unbinder {
  private SimilarItemActivity target;

  public SimilarItemActivity_ViewBinding(SimilarItemActivity target, View source) {
    this.target = target;

    // The source view must contain all five ids with matching types. The first missing or
    // mismatched one throws, and the later fields stay unassigned.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SimilarItemActivity target = this.target;
    // A repeated unbind() throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.image = null;
    target.text = null;
    target.swipeRefreshLayout = null;
  }
}
