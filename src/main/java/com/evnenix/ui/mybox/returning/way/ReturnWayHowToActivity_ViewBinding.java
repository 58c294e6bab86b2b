/*
 * Binds the activity's toolbar and six ConstraintLayout Group views from the root view, then nulls
 * them all again in unbind, which throws if called a second time. Each Group lets the activity
 * change the visibility of one block of views with a single call.
 */
package com.evnenix.ui.mybox.returning.way;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ReturnWayHowToActivity_ViewBinding implements Unbinder {
  private ReturnWayHowToActivity target;

  public ReturnWayHowToActivity_ViewBinding(ReturnWayHowToActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each of the six lookups requires the Group class, so changing the layout tag or id of any
    // one of them makes the constructor throw IllegalStateException.
    target.sevenEleven = Utils.findRequiredViewAsType(source, R.id.seven_eleven, "field 'sevenEleven'", Group.class);
    target.familyMart = Utils.findRequiredViewAsType(source, R.id.family_mart, "field 'familyMart'", Group.class);
    target.pudo = Utils.findRequiredViewAsType(source, R.id.pudo, "field 'pudo'", Group.class);
    target.salesOffice = Utils.findRequiredViewAsType(source, R.id.sales_office, "field 'salesOffice'", Group.class);
    target.pickup = Utils.findRequiredViewAsType(source, R.id.pickup, "field 'pickup'", Group.class);
    target.invoice = Utils.findRequiredViewAsType(source, R.id.invoice, "field 'invoice'", Group.class);
  }

  @Override
  public void unbind() {
    ReturnWayHowToActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sevenEleven = null;
    target.familyMart = null;
    target.pudo = null;
    target.salesOffice = null;
    target.pickup = null;
    target.invoice = null;
  }
}
