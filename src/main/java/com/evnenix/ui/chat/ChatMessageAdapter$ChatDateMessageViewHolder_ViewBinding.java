/*
 * Fills the date holder's date field from the inflated row and empties it on unbind. The layout
 * must contain a TextView with id date, or the constructor throws.
 */
package com.evnenix.ui.chat;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds ChatMessageAdapter.ChatDateMessageViewHolder's views.
 */
public final class ChatMessageAdapter$ChatDateMessageViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.ChatDateMessageViewHolder target;

  public ChatMessageAdapter$ChatDateMessageViewHolder_ViewBinding(final ChatMessageAdapter.ChatDateMessageViewHolder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatMessageAdapter.ChatDateMessageViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}
