/*
 * Binds CoordinateCheckActivity's toolbar and recycler view from its layout. unbind nulls both
 * fields so the activity holds no view references after teardown.
 */
package com.evnenix.ui.coordinate;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class CoordinateCheckActivity_ViewBinding implements Unbinder {
  private CoordinateCheckActivity target;

  public CoordinateCheckActivity_ViewBinding(CoordinateCheckActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoordinateCheckActivity target = this.target;
    // Once unbind has run, target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
