/*
 * Looks up the five views ChangeWearItemActivity uses from a source view and stores them in the
 * activity's fields, then clears them again in unbind. The constructor must run after the layout
 * holding these ids is in place. unbind may be called only once, because it nulls the stored
 * target.
 */
package com.evnenix.ui.coordinate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ChangeWearItemActivity_ViewBinding implements Unbinder {
  private ChangeWearItemActivity target;

  public ChangeWearItemActivity_ViewBinding(ChangeWearItemActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_similar_items, "field 'recyclerView'", RecyclerView.class);
    // The image and text at the no_default ids are required like every other view here, so a
    // layout missing either id fails in this constructor.
    target.image = Utils.findRequiredViewAsType(source, R.id.no_default_image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.no_default_text, "field 'text'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChangeWearItemActivity target = this.target;
    // A second call finds target already null and throws, so nothing is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.image = null;
    target.text = null;
    target.swipeRefreshLayout = null;
  }
}
