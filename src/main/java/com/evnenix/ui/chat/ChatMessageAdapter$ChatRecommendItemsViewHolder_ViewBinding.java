/*
 * Gives the recommend items holder its nested androidx RecyclerView from id recycler_view, and
 * releases it on unbind. The lookup throws when the row has no such view or it has another type.
 */
package com.evnenix.ui.chat;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds ChatMessageAdapter.ChatRecommendItemsViewHolder's views.
 */
public final class ChatMessageAdapter$ChatRecommendItemsViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.ChatRecommendItemsViewHolder target;

  public ChatMessageAdapter$ChatRecommendItemsViewHolder_ViewBinding(final ChatMessageAdapter.ChatRecommendItemsViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatMessageAdapter.ChatRecommendItemsViewHolder target = this.target;
    // A repeated unbind throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
