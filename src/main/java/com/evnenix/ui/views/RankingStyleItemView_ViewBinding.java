/*
 * Connects the annotated fields of a RankingStyleItemView to the children of a source view, and
 * undoes that connection on request. The constructor looks up each required view by id, checks its
 * type, and stores it in the target's package-private field; a missing id or a wrong type makes
 * the lookup fail. unbind clears all six fields and drops the target. A second call finds no
 * target and throws IllegalStateException.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class RankingStyleItemView_ViewBinding implements Unbinder {
    private RankingStyleItemView target;

    public RankingStyleItemView_ViewBinding(RankingStyleItemView target, View source) {
        this.target = target;

        target.rankNumber = Utils.findRequiredViewAsType(source, R.id.rank_number, "field 'rankNumber'", TextView.class);
        // The image is checked against FixedRatioImageView, the same type the field declares.
        target.styleImageView = Utils.findRequiredViewAsType(source, R.id.style_image_view, "field 'styleImageView'", FixedRatioImageView.class);
        target.styleBrandTextView = Utils.findRequiredViewAsType(source, R.id.style_brand, "field 'styleBrandTextView'", TextView.class);
        target.modelHeightTextView = Utils.findRequiredViewAsType(source, R.id.model_height, "field 'modelHeightTextView'", TextView.class);
        target.newText = Utils.findRequiredViewAsType(source, R.id.new_text, "field 'newText'", TextView.class);
        target.favoriteImage = Utils.findRequiredViewAsType(source, R.id.favorite_image, "field 'favoriteImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        RankingStyleItemView target = this.target;
        // Guards against a second unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is dropped before the fields are nulled, so any later call hits the
        // guard above.
        this.target = null;

        target.rankNumber = null;
        target.styleImageView = null;
        target.styleBrandTextView = null;
        target.modelHeightTextView = null;
        target.newText = null;
        target.favoriteImage = null;
    }
}
