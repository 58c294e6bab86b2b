/*
 * Wires the selected item holder's image field to the ImageView with id image, and releases it on
 * unbind. A missing view or a wrong type throws during construction.
 */
package com.evnenix.ui.chat;

import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds ChatMessageAdapter.ChatMySelectedItemViewHolder's views.
 */
public final class ChatMessageAdapter$ChatMySelectedItemViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.ChatMySelectedItemViewHolder target;

  public ChatMessageAdapter$ChatMySelectedItemViewHolder_ViewBinding(final ChatMessageAdapter.ChatMySelectedItemViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatMessageAdapter.ChatMySelectedItemViewHolder target = this.target;
    // target is nulled first, so only the first unbind clears the field and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
