/*
 * Wires the bot message holder's text field to its inflated row: the constructor looks the view up
 * by id and casts it, and unbind drops the reference. Call each once, constructor first.
 */
package com.evnenix.ui.chat;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds ChatMessageAdapter.ChatBotMessageViewHolder's views.
 */
public final class ChatMessageAdapter$ChatBotMessageViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.ChatBotMessageViewHolder target;

  public ChatMessageAdapter$ChatBotMessageViewHolder_ViewBinding(final ChatMessageAdapter.ChatBotMessageViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatMessageAdapter.ChatBotMessageViewHolder target = this.target;
    // Clearing target before the field makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
