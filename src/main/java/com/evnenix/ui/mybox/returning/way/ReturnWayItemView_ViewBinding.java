/*
 * Connects a list item view's radio button, name text, how-to image and divider to its fields from
 * the given root, and releases them in unbind.
 */
package com.evnenix.ui.mybox.returning.way;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ReturnWayItemView_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so any later call sees null and throws.
   */
  private ReturnWayItemView target;

  public ReturnWayItemView_ViewBinding(ReturnWayItemView target, View source) {
    this.target = target;

    target.returnWayRadio = Utils.findRequiredViewAsType(source, R.id.return_way_radio, "field 'returnWayRadio'", RadioButton.class);
    target.returnWayName = Utils.findRequiredViewAsType(source, R.id.return_way_name, "field 'returnWayName'", TextView.class);
    target.howTo = Utils.findRequiredViewAsType(source, R.id.how_to, "field 'howTo'", ImageView.class);
    // The divider is bound as a plain View with no type check, so any widget class with this id
    // satisfies the lookup.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    ReturnWayItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnWayRadio = null;
    target.returnWayName = null;
    target.howTo = null;
    target.divider = null;
  }
}
