/*
 * Assigns the message text, banner image and tag container of a StyleListHeaderView from the
 * inflated header layout, failing on any missing or mistyped ID, and nulls them on unbind. It runs
 * inside the header's constructor, so the fields are set before bind is called.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class StyleListHeaderView_ViewBinding implements Unbinder {
  private StyleListHeaderView target;

  public StyleListHeaderView_ViewBinding(StyleListHeaderView target, View source) {
    this.target = target;

    target.messageText = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageText'", TextView.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerImage'", ImageView.class);
    // The container is bound as a generic ViewGroup, so any layout type with that ID works as long
    // as it can take added chip views.
    target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    StyleListHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.bannerImage = null;
    target.tagContainer = null;
  }
}
