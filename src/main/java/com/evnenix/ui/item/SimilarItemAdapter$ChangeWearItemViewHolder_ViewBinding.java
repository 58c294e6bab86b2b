/*
 * Sets the holder's image, brand, new-mark and model-height views from the item view with required
 * lookups, each failing at bind time with the field name if its id is missing or the view type
 * differs. The styleBrandTextView field is filled from the style_brand id, so field and id names
 * do not match one to one. unbind nulls target before the four fields, so a second call throws
 * IllegalStateException.
 */
package com.evnenix.ui.item;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;
import com.evnenix.ui.views.FixedRatioImageView;

/**
 * Binds SimilarItemAdapter.ChangeWearItemViewHolder's views.
 */
public final class SimilarItemAdapter$ChangeWearItemViewHolder_ViewBinding implements Unbinder {
  private SimilarItemAdapter.ChangeWearItemViewHolder target;

  public SimilarItemAdapter$ChangeWearItemViewHolder_ViewBinding(final SimilarItemAdapter.ChangeWearItemViewHolder target, View source) {
    this.target = target;

    target.styleImageView = Utils.findRequiredViewAsType(source, R.id.style_image_view, "field 'styleImageView'", FixedRatioImageView.class);
    target.styleBrandTextView = Utils.findRequiredViewAsType(source, R.id.style_brand, "field 'styleBrandTextView'", TextView.class);
    // newText and modelHeight must both be TextViews in the item layout, or binding fails for the
    // whole holder.
    target.newText = Utils.findRequiredViewAsType(source, R.id.new_text, "field 'newText'", TextView.class);
    target.modelHeight = Utils.findRequiredViewAsType(source, R.id.model_height, "field 'modelHeight'", TextView.class);
  }

  @Override
  public void unbind() {
    SimilarItemAdapter.ChangeWearItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.styleImageView = null;
    target.styleBrandTextView = null;
    target.newText = null;
    target.modelHeight = null;
  }
}
