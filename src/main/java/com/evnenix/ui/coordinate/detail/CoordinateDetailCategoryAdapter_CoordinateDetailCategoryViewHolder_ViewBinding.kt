/*
 * Looks up the two labels of a category row holder in its view and stores them on the holder,
 * failing at once if either id is missing or is not a TextView; unbind clears them again.
 */
package com.evnenix.ui.coordinate.detail

import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.evnenix.R

// ButterKnife finds this class by the holder's binary name plus "_ViewBinding".
class `CoordinateDetailCategoryAdapter$CoordinateDetailCategoryViewHolder_ViewBinding`(target: com.evnenix.ui.coordinate.detail.CoordinateDetailCategoryAdapter.CoordinateDetailCategoryViewHolder,
                                                                                     source: View) : Unbinder {
    /**
     * Kept nullable so that unbind can drop its reference to the holder.
     */
    private var target: com.evnenix.ui.coordinate.detail.CoordinateDetailCategoryAdapter.CoordinateDetailCategoryViewHolder? = target

    init {
        target!!.detailCategory = Utils.findRequiredViewAsType(source, R.id.detail_category, "field 'detailCategory'", TextView::class.java)
        target.detailColor = Utils.findRequiredViewAsType(source, R.id.detail_color, "field 'detailColor'", TextView::class.java)
    }

    override fun unbind() {
        // A second unbind throws, because the first call already set target to null.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.detailCategory = null
        target.detailColor = null

    }
}
