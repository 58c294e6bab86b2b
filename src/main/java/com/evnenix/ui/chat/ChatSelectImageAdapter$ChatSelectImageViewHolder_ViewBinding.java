/*
 * Binds the image picker row's container, image and caption into its holder. The lookups throw if
 * any id is missing or has another type. unbind clears the same three fields once.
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
 * Binds ChatSelectImageAdapter.ChatSelectImageViewHolder's views.
 */
public final class ChatSelectImageAdapter$ChatSelectImageViewHolder_ViewBinding implements Unbinder {
  private ChatSelectImageAdapter.ChatSelectImageViewHolder target;

  public ChatSelectImageAdapter$ChatSelectImageViewHolder_ViewBinding(final ChatSelectImageAdapter.ChatSelectImageViewHolder target, View source) {
    this.target = target;

    // id layout must be a ConstraintLayout in this row, or the cast check throws.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatSelectImageAdapter.ChatSelectImageViewHolder target = this.target;
    // Clearing target before the fields makes any repeated unbind fail instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.image = null;
    target.text = null;
  }
}
