/*
 * A compound view that inflates its own layout and shows four tappable text views, forwarding each
 * tap to one matching callback of a single OnSelectedClickListener. The init block inflates first
 * and binds second, so the bound fields exist as soon as construction ends. Callers then call
 * setOnSelectedClickListener to wire all four views at once.
 */
package com.evnenix.ui.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.evnenix.R

class ChatProductSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.combination)
    lateinit var combination: TextView

    @BindView(R.id.entrust)
    lateinit var entrust: TextView

    @BindView(R.id.categoryRecommend)
    lateinit var categoryRecommend: TextView

    @BindView(R.id.trend)
    lateinit var trend: TextView

    init {
        // Attaching to this view adds the layout's children directly under it; this must run
        // before ButterKnife.bind, or the lookups by id would find nothing.
        LayoutInflater.from(context).inflate(R.layout.view_chat_product_select, this, true)
        ButterKnife.bind(this)
    }

    /**
     * Each call replaces the click handlers on all four views, so only the most recent listener
     * receives taps.
     */
    fun setOnSelectedClickListener(listener: OnSelectedClickListener) {
        combination.setOnClickListener { listener.onCombinationClick() }
        entrust.setOnClickListener { listener.onEntrustClick() }
        categoryRecommend.setOnClickListener { listener.onCategoryRecommendClick() }
        trend.setOnClickListener { listener.onTrendClick() }
    }

    interface OnSelectedClickListener {
        fun onCombinationClick()
        fun onEntrustClick()
        fun onCategoryRecommendClick()
        fun onTrendClick()
    }
}
