/*
 * Wires the coordinate check image row: a FixedRatioImageView for the style picture and three
 * texts for brand, a new label and model height. Each lookup throws if its view is missing or has
 * another type, and unbind nulls all four.
 */
package com.evnenix.ui.coordinate;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;
import com.evnenix.ui.views.FixedRatioImageView;

/**
 * Binds CoordinateCheckAdapter.ItemImageViewHolder's views.
 */
public final class CoordinateCheckAdapter$ItemImageViewHolder_ViewBinding implements Unbinder {
  private CoordinateCheckAdapter.ItemImageViewHolder target;

  public CoordinateCheckAdapter$ItemImageViewHolder_ViewBinding(final CoordinateCheckAdapter.ItemImageViewHolder target, View source) {
    this.target = target;

    // The cast targets the app's FixedRatioImageView, so a plain ImageView under this id fails the
    // type check.
    target.styleImageView = Utils.findRequiredViewAsType(source, R.id.style_image_view, "field 'styleImageView'", FixedRatioImageView.class);
    // Field and id names differ: style_brand feeds styleBrandTextView, and model_height below
    // feeds modelHeightTextView.
    target.styleBrandTextView = Utils.findRequiredViewAsType(source, R.id.style_brand, "field 'styleBrandTextView'", TextView.class);
    target.newText = Utils.findRequiredViewAsType(source, R.id.new_text, "field 'newText'", TextView.class);
    target.modelHeightTextView = Utils.findRequiredViewAsType(source, R.id.model_height, "field 'modelHeightTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CoordinateCheckAdapter.ItemImageViewHolder target = this.target;
    // After the first unbind target is null, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.styleImageView = null;
    target.styleBrandTextView = null;
    target.newText = null;
    target.modelHeightTextView = null;
  }
}
