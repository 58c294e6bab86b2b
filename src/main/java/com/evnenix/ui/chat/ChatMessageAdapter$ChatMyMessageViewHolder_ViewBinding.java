/*
 * Wires the user's own message holder to its row. The text id must resolve to a TextView or
 * construction fails, and unbind releases that view again.
 */
package com.evnenix.ui.chat;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds ChatMessageAdapter.ChatMyMessageViewHolder's views.
 */
public final class ChatMessageAdapter$ChatMyMessageViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.ChatMyMessageViewHolder target;

  public ChatMessageAdapter$ChatMyMessageViewHolder_ViewBinding(final ChatMessageAdapter.ChatMyMessageViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatMessageAdapter.ChatMyMessageViewHolder target = this.target;
    // Once target is nulled, any further unbind throws rather than touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
