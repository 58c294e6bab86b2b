/*
 * A single row for one ReturnWay. It inflates item_return_way into itself and binds its children.
 * bind stores the model and attaches caller-supplied listeners to the radio button and the how-to
 * icon. The hide methods collapse parts of the row, and the checked state lives only in the radio
 * button.
 */
package com.evnenix.ui.mybox.returning.way

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.evnenix.R
import com.evnenix.data.db.model.ReturnWay

class ReturnWayItemView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until bind is called, so a name comparison against an unbound row never matches.
     */
    var returnWay: ReturnWay? = null
        private set

    @BindView(R.id.return_way_name)
    lateinit var returnWayName: TextView
    @BindView(R.id.return_way_radio)
    lateinit var returnWayRadio: RadioButton
    @BindView(R.id.divider)
    lateinit var divider: View
    @BindView(R.id.how_to)
    lateinit var howTo: ImageView

    init {
        // Passing attachToRoot=true adds the layout's children directly to this ConstraintLayout,
        // so ButterKnife can find them on the next line.
        LayoutInflater.from(context).inflate(R.layout.item_return_way, this, true)
        ButterKnife.bind(this)
    }

    /**
     * Listeners go on the radio button and the icon, not on the whole row, so tapping the name
     * alone triggers neither.
     */
    fun bind(returnWay: ReturnWay, checkListener: OnClickListener, howToListener: OnClickListener) {
        this.returnWay = returnWay

        returnWayRadio.setOnClickListener(checkListener)
        howTo.setOnClickListener(howToListener)

        returnWayName.text = returnWay.name

    }

    fun hideRadio() {
        // GONE also removes the view's space from the layout, unlike INVISIBLE.
        returnWayRadio.visibility = View.GONE
    }

    fun hideDivider() {
        divider.visibility = View.GONE
    }

    fun hideHowTo() {
        howTo.visibility = View.GONE
    }

    fun setChecked(isChecked: Boolean) {
        returnWayRadio.isChecked = isChecked
    }

    fun isChecked() = returnWayRadio.isChecked
}
