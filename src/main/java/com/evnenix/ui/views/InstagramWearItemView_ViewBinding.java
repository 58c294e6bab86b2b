/*
 * Binds card, image and name for InstagramWearItemView, failing on a missing id or a wrong type.
 * unbind nulls all three.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class InstagramWearItemView_ViewBinding implements Unbinder {
  private InstagramWearItemView target;

  public InstagramWearItemView_ViewBinding(InstagramWearItemView target, View source) {
    this.target = target;

    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    InstagramWearItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the item view's setters and setOnClickListener would dereference these nulled
    // fields.
    target.card = null;
    target.image = null;
    target.name = null;
  }
}
