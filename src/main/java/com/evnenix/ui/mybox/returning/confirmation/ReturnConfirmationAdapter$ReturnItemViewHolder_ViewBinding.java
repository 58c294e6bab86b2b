/*
 * Binds one row of the return confirmation list. An image and three text views are found in the
 * row's root view and stored on the view holder, then nulled on unbind.
 */
package com.evnenix.ui.mybox.returning.confirmation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds ReturnConfirmationAdapter.ReturnItemViewHolder's views.
 */
public final class ReturnConfirmationAdapter$ReturnItemViewHolder_ViewBinding implements Unbinder {
  private ReturnConfirmationAdapter.ReturnItemViewHolder target;

  public ReturnConfirmationAdapter$ReturnItemViewHolder_ViewBinding(final ReturnConfirmationAdapter.ReturnItemViewHolder target, View source) {
    this.target = target;

    // The id is image while the field is itemImage, so the row layout must use the id image for
    // this lookup to succeed.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'itemImage'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.returnWay = Utils.findRequiredViewAsType(source, R.id.return_way, "field 'returnWay'", TextView.class);
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnConfirmationAdapter.ReturnItemViewHolder target = this.target;
    // A holder's binding can be unbound only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.status = null;
    target.returnWay = null;
    target.items = null;
  }
}
