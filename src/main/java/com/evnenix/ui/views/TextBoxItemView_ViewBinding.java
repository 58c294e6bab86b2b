/*
 * Connects a TextBoxItemView's annotated fields to views found inside source, and later
 * disconnects them.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class TextBoxItemView_ViewBinding implements Unbinder {
  private TextBoxItemView target;

  /**
   * Each lookup throws if the id is absent from source or the view has the wrong type, naming the
   * field in the message.
   */
  public TextBoxItemView_ViewBinding(TextBoxItemView target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", EditText.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.bar = Utils.findRequiredView(source, R.id.under_bar, "field 'bar'");
  }

  @Override
  public void unbind() {
    TextBoxItemView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.error = null;
    target.bar = null;
  }
}
