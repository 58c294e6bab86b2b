/*
 * Wires five views of a recommend item card into its holder: an image, two texts and two
 * ConstraintLayouts, overlay and layout, told apart only by id. The lookups run in field order and
 * stop at the first missing or mistyped view. unbind nulls all five, so the holder keeps no view
 * after it.
 */
package com.evnenix.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds ChatRecommendItemAdapter.ChatRecommendItemViewHolder's views.
 */
public final class ChatRecommendItemAdapter$ChatRecommendItemViewHolder_ViewBinding implements Unbinder {
  private ChatRecommendItemAdapter.ChatRecommendItemViewHolder target;

  public ChatRecommendItemAdapter$ChatRecommendItemViewHolder_ViewBinding(final ChatRecommendItemAdapter.ChatRecommendItemViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // overlay and layout share a type, so only the ids keep them apart; swapping the ids in the
    // layout would swap the fields silently.
    target.overlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overlay'", ConstraintLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ChatRecommendItemAdapter.ChatRecommendItemViewHolder target = this.target;
    // Nulling target first means a second unbind throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.text = null;
    target.overlay = null;
    target.layout = null;
  }
}
