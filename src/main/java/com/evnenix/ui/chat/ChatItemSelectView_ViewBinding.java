/*
 * Binds a ChatItemSelectView to the views under source and stores the title text, a RecyclerView
 * and a button text on its fields. No listeners are installed, so unbind only checks that it has
 * not already run, drops the target and nulls those three fields.
 */
package com.evnenix.ui.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ChatItemSelectView_ViewBinding implements Unbinder {
  private ChatItemSelectView target;

  public ChatItemSelectView_ViewBinding(ChatItemSelectView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatItemSelectView target = this.target;
    // A second unbind reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.button = null;
  }
}
