/*
 * Wires the chat start time holder's date field to the TextView with id date. The constructor
 * throws if the row lacks it, and unbind drops the reference once.
 */
package com.evnenix.ui.chat;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds ChatMessageAdapter.ChatStartTimeMessageViewHolder's views.
 */
public final class ChatMessageAdapter$ChatStartTimeMessageViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.ChatStartTimeMessageViewHolder target;

  public ChatMessageAdapter$ChatStartTimeMessageViewHolder_ViewBinding(final ChatMessageAdapter.ChatStartTimeMessageViewHolder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatMessageAdapter.ChatStartTimeMessageViewHolder target = this.target;
    // Only the first unbind gets past this check; later calls throw because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}
