/*
 * Fills the rental item view's eleven widget fields from a root view by id, and clears them again
 * on unbind. Each lookup is required and checked against the field's type. A layout that lacks an
 * id, or uses another widget class for it, fails at construction with an exception that names the
 * field. No listeners are attached, so unbind only nulls the fields.
 */
package com.evnenix.ui.mybox;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds RentalItemView's views.
 */
public final class RentalItemView_ViewBinding implements Unbinder {
  private RentalItemView target;

  public RentalItemView_ViewBinding(final RentalItemView target, View source) {
    this.target = target;

    // The order of these lookups does not matter, since each one reads its own id and writes its
    // own field.
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", TextView.class);
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image_view, "field 'itemImageView'", ImageView.class);
    target.labelDateView = Utils.findRequiredViewAsType(source, R.id.label_date_view, "field 'labelDateView'", TextView.class);
    // The overlay is bound as an ImageView, so the layout must declare it with that class or a
    // subclass of it.
    target.overlayView = Utils.findRequiredViewAsType(source, R.id.overlay_view, "field 'overlayView'", ImageView.class);
    target.partsCard = Utils.findRequiredViewAsType(source, R.id.parts_card, "field 'partsCard'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.colorTextView = Utils.findRequiredViewAsType(source, R.id.color_text_view, "field 'colorTextView'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.size_text_view, "field 'sizeTextView'", TextView.class);
    target.unitTextView = Utils.findRequiredViewAsType(source, R.id.unit_text_view, "field 'unitTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RentalItemView target = this.target;
    // unbind works only once: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the item view's references to its child views. Code that reads
    // these fields after unbind sees null.
    target.cancelButton = null;
    target.dateLayout = null;
    target.dateTextView = null;
    target.itemImageView = null;
    target.labelDateView = null;
    target.overlayView = null;
    target.partsCard = null;
    target.titleView = null;
    target.colorTextView = null;
    target.sizeTextView = null;
    target.unitTextView = null;
  }
}
