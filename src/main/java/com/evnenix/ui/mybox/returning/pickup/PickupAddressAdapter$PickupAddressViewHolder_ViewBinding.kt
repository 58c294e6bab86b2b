/*
 * Binds the five views of a PickupAddressViewHolder. The constructor looks each view up by id in
 * the item view and assigns it to the holder, failing if a view is missing or of the wrong type.
 * unbind clears those fields and the held target, so the holder no longer refers to its views.
 */
package com.evnenix.ui.mybox.returning.pickup

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.evnenix.R

class `PickupAddressAdapter$PickupAddressViewHolder_ViewBinding`(target: PickupAddressAdapter.PickupAddressViewHolder, view: View) : Unbinder {
  private var target: PickupAddressAdapter.PickupAddressViewHolder? = null

  init {
    this.target = target
    target.selectImage = Utils.findRequiredViewAsType(view, R.id.select, "field 'selectImage'",
        ImageView::class.java)
    target.nameText = Utils.findRequiredViewAsType(view, R.id.name, "field 'nameText'", TextView::class.java)
    target.addressText = Utils.findRequiredViewAsType(view, R.id.address, "field 'addressText'",
        TextView::class.java)
    target.telText = Utils.findRequiredViewAsType(view, R.id.tel, "field 'telText'", TextView::class.java)
    target.changeText = Utils.findRequiredViewAsType(view, R.id.change, "field 'changeText'", TextView::class.java)
  }

  override fun unbind() {
    // A second unbind finds the target already null and throws.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
    target.selectImage = null
    target.nameText = null
    target.addressText = null
    target.telText = null
    target.changeText = null
  }
}
