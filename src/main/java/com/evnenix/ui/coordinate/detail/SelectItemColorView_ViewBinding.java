/*
 * Fills the seven view fields of a SelectItemColorView from its inflated content and nulls them on
 * unbind. These cover the color image and label, the size container and the open/close toggle's
 * layout, icon and text. Every lookup is required.
 */
package com.evnenix.ui.coordinate.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class SelectItemColorView_ViewBinding implements Unbinder {
  private SelectItemColorView target;

  public SelectItemColorView_ViewBinding(SelectItemColorView target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.colorImage = Utils.findRequiredViewAsType(source, R.id.color_image, "field 'colorImage'", ImageView.class);
    target.colorText = Utils.findRequiredViewAsType(source, R.id.color_text, "field 'colorText'", TextView.class);
    target.sizeLayout = Utils.findRequiredViewAsType(source, R.id.size_layout, "field 'sizeLayout'", LinearLayout.class);
    // The field is named openCloseButton, but it is bound from the open_close_layout id and cast
    // to LinearLayout. The view at that id must be a LinearLayout or a subclass, or construction
    // throws.
    target.openCloseButton = Utils.findRequiredViewAsType(source, R.id.open_close_layout, "field 'openCloseButton'", LinearLayout.class);
    target.openCloseIcon = Utils.findRequiredViewAsType(source, R.id.open_close_icon, "field 'openCloseIcon'", ImageView.class);
    target.openCloseText = Utils.findRequiredViewAsType(source, R.id.open_close_text, "field 'openCloseText'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectItemColorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failed or repeated unbind cannot leave it half-cleared and
    // still callable.
    this.target = null;

    target.layout = null;
    target.colorImage = null;
    target.colorText = null;
    target.sizeLayout = null;
    target.openCloseButton = null;
    target.openCloseIcon = null;
    target.openCloseText = null;
  }
}
