/*
 * Connects the six child views of a StyleItemView layout to its fields by ID, with each view
 * required and checked against the field's type, and releases them on unbind. This constructor
 * runs when StyleItemView.initView calls ButterKnife.bind, so every field is set before any bind
 * method is used.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class StyleItemView_ViewBinding implements Unbinder {
  private StyleItemView target;

  public StyleItemView_ViewBinding(StyleItemView target, View source) {
    this.target = target;

    // The image must be a FixedRatioImageView, not just any ImageView, because the field is
    // declared with that type.
    target.styleImageView = Utils.findRequiredViewAsType(source, R.id.style_image_view, "field 'styleImageView'", FixedRatioImageView.class);
    target.styleBrandTextView = Utils.findRequiredViewAsType(source, R.id.style_brand, "field 'styleBrandTextView'", TextView.class);
    target.modelHeightTextView = Utils.findRequiredViewAsType(source, R.id.model_height, "field 'modelHeightTextView'", TextView.class);
    target.newText = Utils.findRequiredViewAsType(source, R.id.new_text, "field 'newText'", TextView.class);
    target.preSaleCoordinateStartDay = Utils.findRequiredViewAsType(source, R.id.pre_sale_coord_start_day, "field 'preSaleCoordinateStartDay'", TextView.class);
    target.favoriteImage = Utils.findRequiredViewAsType(source, R.id.favorite_image, "field 'favoriteImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    StyleItemView target = this.target;
    // Unbind works only once: target is cleared first, so a repeat call throws here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.styleImageView = null;
    target.styleBrandTextView = null;
    target.modelHeightTextView = null;
    target.newText = null;
    target.preSaleCoordinateStartDay = null;
    target.favoriteImage = null;
  }
}
