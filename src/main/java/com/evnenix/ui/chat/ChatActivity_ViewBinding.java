/*
 * Binds ChatActivity to its layout by looking up twelve required views under source and storing
 * each on an activity field. The chat_menu container also gets a debounced listener that calls
 * onClickedChatMenu. ChatProductSelectView and ChatItemSelectView are fetched here only as typed
 * views and are not bound into. unbind may run once; it nulls all twelve fields and detaches the
 * menu listener.
 */
package com.evnenix.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View chatMenuView;

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // spaceView is fetched without a type, so any View at this id is accepted.
    target.spaceView = Utils.findRequiredView(source, R.id.space_view, "field 'spaceView'");
    target.productSelect = Utils.findRequiredViewAsType(source, R.id.product_select, "field 'productSelect'", ConstraintLayout.class);
    target.chatProductSelect = Utils.findRequiredViewAsType(source, R.id.chat_product_select, "field 'chatProductSelect'", ChatProductSelectView.class);
    // chat_menu is both a field and a click target. findRequiredView fetches it once, castView
    // checks it is a ConstraintLayout for the field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.chat_menu, "field 'chatMenu' and method 'onClickedChatMenu'");
    target.chatMenu = Utils.castView(view, R.id.chat_menu, "field 'chatMenu'", ConstraintLayout.class);
    chatMenuView = view;
    // DebouncingOnClickListener drops any click that arrives before the main thread re-enables
    // clicks after the previous one, so a quick double tap calls onClickedChatMenu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedChatMenu();
      }
    });
    target.chatMenuArrow = Utils.findRequiredViewAsType(source, R.id.chat_menu_arrow, "field 'chatMenuArrow'", ImageView.class);
    target.chatItemSelect = Utils.findRequiredViewAsType(source, R.id.chat_item_select, "field 'chatItemSelect'", ChatItemSelectView.class);
    target.singleButton = Utils.findRequiredViewAsType(source, R.id.single_button, "field 'singleButton'", TextView.class);
    target.doubleButton = Utils.findRequiredViewAsType(source, R.id.double_button, "field 'doubleButton'", ConstraintLayout.class);
    target.firstButton = Utils.findRequiredViewAsType(source, R.id.first_button, "field 'firstButton'", TextView.class);
    target.secondButton = Utils.findRequiredViewAsType(source, R.id.second_button, "field 'secondButton'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the field into a local lets the rest of unbind clear the activity after this.target
    // is set to null.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.spaceView = null;
    target.productSelect = null;
    target.chatProductSelect = null;
    target.chatMenu = null;
    target.chatMenuArrow = null;
    target.chatItemSelect = null;
    target.singleButton = null;
    target.doubleButton = null;
    target.firstButton = null;
    target.secondButton = null;

    chatMenuView.setOnClickListener(null);
    chatMenuView = null;
  }
}
