/*
 * Looks up each @BindView field of GridStyleItemView in the inflated view tree and assigns it,
 * then clears all of them again on unbind. Every lookup is required, so a missing id or a view of
 * another type makes the constructor throw instead of leaving a field null.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class GridStyleItemView_ViewBinding implements Unbinder {
  private GridStyleItemView target;

  public GridStyleItemView_ViewBinding(GridStyleItemView target, View source) {
    this.target = target;

    target.styleImage = Utils.findRequiredViewAsType(source, R.id.style_image, "field 'styleImage'", ImageView.class);
    target.styleBrand = Utils.findRequiredViewAsType(source, R.id.style_brand, "field 'styleBrand'", TextView.class);
    target.styleTitle = Utils.findRequiredViewAsType(source, R.id.style_title, "field 'styleTitle'", TextView.class);
    target.styleHeight = Utils.findRequiredViewAsType(source, R.id.style_height, "field 'styleHeight'", TextView.class);
    target.soldOut = Utils.findRequiredViewAsType(source, R.id.sold_out, "field 'soldOut'", TextView.class);
    target.parts_layout = Utils.findRequiredViewAsType(source, R.id.parts_layout,"field 'parts_layout'", RelativeLayout.class);
    target.favoriteImage = Utils.findRequiredViewAsType(source, R.id.favorite_image, "field 'favoriteImage'", ImageView.class);
    target.newText = Utils.findRequiredViewAsType(source, R.id.new_text, "field 'newText'", TextView.class);
  }

  @Override
  public void unbind() {
    GridStyleItemView target = this.target;
    // The target is nulled on the first call, so unbind works once per binding and a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, binding data to the item view would dereference null views.
    target.styleImage = null;
    target.styleBrand = null;
    target.styleTitle = null;
    target.styleHeight = null;
    target.soldOut = null;
    target.parts_layout = null;
    target.favoriteImage = null;
    target.newText = null;
  }
}
