/*
 * Fills in the name and stock labels of a wear row holder from its view, requiring both ids to
 * exist as TextViews, and clears them when unbind is called.
 */
package com.evnenix.ui.coordinate.detail

import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.evnenix.R

// ButterKnife finds this class by the holder's binary name plus "_ViewBinding".
class `CoordinateDetailWearAdapter$CoordinateDetailWearViewHolder_ViewBinding`(target: com.evnenix.ui.coordinate.detail.CoordinateDetailWearAdapter.CoordinateDetailWearViewHolder,
                                                                              source: View) : Unbinder {
    /**
     * Set to null by unbind so that the binding stops holding the holder.
     */
    private var target: com.evnenix.ui.coordinate.detail.CoordinateDetailWearAdapter.CoordinateDetailWearViewHolder? = target

    init {
        target!!.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView::class.java)
        target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", TextView::class.java)
    }

    override fun unbind() {
        // Unbind works once; a second call finds target null and throws.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.name = null
        target.stock = null
    }
}
