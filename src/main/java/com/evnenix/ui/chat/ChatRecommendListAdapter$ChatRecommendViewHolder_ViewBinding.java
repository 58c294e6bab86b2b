/*
 * Wires the recommend list holder's container, image, title and text from one inflated row. Each
 * id must resolve to the listed type, or the constructor throws at that field. unbind releases all
 * four references.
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
 * Binds ChatRecommendListAdapter.ChatRecommendViewHolder's views.
 */
public final class ChatRecommendListAdapter$ChatRecommendViewHolder_ViewBinding implements Unbinder {
  private ChatRecommendListAdapter.ChatRecommendViewHolder target;

  public ChatRecommendListAdapter$ChatRecommendViewHolder_ViewBinding(final ChatRecommendListAdapter.ChatRecommendViewHolder target, View source) {
    this.target = target;

    // The root container is taken as a ConstraintLayout, so the row layout must use that type for
    // id layout.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRecommendListAdapter.ChatRecommendViewHolder target = this.target;
    // A second unbind throws here; the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.image = null;
    target.title = null;
    target.text = null;
  }
}
