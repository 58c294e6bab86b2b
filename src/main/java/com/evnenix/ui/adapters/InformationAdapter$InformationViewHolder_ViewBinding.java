/*
 * Connects an InformationViewHolder to its layout. The constructor finds the title and date
 * TextViews by id in the given view and stores them in the holder, failing if either is missing or
 * of another type. unbind clears both fields and rejects a second call.
 */
package com.evnenix.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class InformationAdapter$InformationViewHolder_ViewBinding implements Unbinder {
  private InformationAdapter.InformationViewHolder target;

  public InformationAdapter$InformationViewHolder_ViewBinding(
      InformationAdapter.InformationViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationAdapter.InformationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.titleTextView = null;
    target.dateTextView = null;
  }
}
