/*
 * Binds the six view fields of a RankingPartsItemView to children of source by id and type, and
 * clears them once on unbind. A child that is absent or of a different type stops construction
 * with an error naming the field.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class RankingPartsItemView_ViewBinding implements Unbinder {
  private RankingPartsItemView target;

  public RankingPartsItemView_ViewBinding(RankingPartsItemView target, View source) {
    this.target = target;

    target.rankNumber = Utils.findRequiredViewAsType(source, R.id.rank_number, "field 'rankNumber'", TextView.class);
    // The style image must be declared as a FixedRatioImageView in the layout for this typed
    // lookup to succeed.
    target.styleImageView = Utils.findRequiredViewAsType(source, R.id.style_image_view, "field 'styleImageView'", FixedRatioImageView.class);
    target.styleBrandTextView = Utils.findRequiredViewAsType(source, R.id.style_brand, "field 'styleBrandTextView'", TextView.class);
    target.modelHeightTextView = Utils.findRequiredViewAsType(source, R.id.model_height, "field 'modelHeightTextView'", TextView.class);
    target.newText = Utils.findRequiredViewAsType(source, R.id.new_text, "field 'newText'", TextView.class);
    target.favoriteImage = Utils.findRequiredViewAsType(source, R.id.favorite_image, "field 'favoriteImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RankingPartsItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind finds null and throws.
    this.target = null;

    target.rankNumber = null;
    target.styleImageView = null;
    target.styleBrandTextView = null;
    target.modelHeightTextView = null;
    target.newText = null;
    target.favoriteImage = null;
  }
}
