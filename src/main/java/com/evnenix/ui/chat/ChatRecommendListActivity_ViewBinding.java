/*
 * Binds a ChatRecommendListActivity to its toolbar and RecyclerView, found by id under source.
 * unbind clears both fields once and throws on a repeat call.
 */
package com.evnenix.ui.chat;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ChatRecommendListActivity_ViewBinding implements Unbinder {
  private ChatRecommendListActivity target;

  public ChatRecommendListActivity_ViewBinding(ChatRecommendListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This looks up R.id.recyclerView, a different id from the recycler_view used by the chat
    // screen bindings, so the layouts must use the matching name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatRecommendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
