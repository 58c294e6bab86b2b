/*
 * Binds the detail fragment's image and height views by id from the given root, and fails if
 * either is absent or of the wrong type. unbind clears both fields and the stored target, and
 * throws IllegalStateException if it is called again.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class StyleDetailImageFragment_ViewBinding implements Unbinder {
  private StyleDetailImageFragment target;

  public StyleDetailImageFragment_ViewBinding(StyleDetailImageFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
  }

  @Override
  public void unbind() {
    StyleDetailImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.height = null;
  }
}
