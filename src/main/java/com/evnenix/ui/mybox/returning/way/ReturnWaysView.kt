/*
 * A RadioGroup that holds one ReturnWayItemView per return method. Because the radio buttons sit
 * inside rows rather than directly in the group, RadioGroup does not enforce single choice here.
 * setUnCheckOtherView provides it instead. Selection can also be set by name, cleared, or the rows
 * stripped down to their names.
 */
package com.evnenix.ui.mybox.returning.way

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.db.model.ReturnWay
import rx.Observable

class ReturnWaysView(
        context: Context,
        attributeSet: AttributeSet?
) : RadioGroup(context, attributeSet) {

    /**
     * Clears every row except thisView, so at most one row stays checked after a tap.
     */
    private fun setUnCheckOtherView(thisView: View) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !== thisView && child is ReturnWayItemView) {
                child.setChecked(false)
            }
        }
    }

    /**
     * Leaves each row showing only its name, for a read-only list.
     */
    fun resetItems() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ReturnWayItemView) {
                child.hideRadio()
                child.hideHowTo()
                child.hideDivider()
            }
        }
    }

    fun setReturnWays(returnWays: List<ReturnWay>, checkListener: OnClickListener) {
        // Without a scheduler, Observable.from emits synchronously. Rows are appended after any
        // existing children, in list order, before this method returns.
        Observable.from(returnWays).subscribe({
            returnWay ->
            val context = context
            ReturnWayItemView(context).apply {
                bind(returnWay, {
                    // Here `this` is the row from apply, not the tapped radio button, so
                    // checkListener receives the ReturnWayItemView and can read its returnWay.
                    setUnCheckOtherView(this)
                    checkListener.onClick(this)
                }, {
                    // Logs the tap, with the way's name as the detail value, before opening the
                    // instructions screen.
                    val model = AnalyticsManager(context)
                    model.logTapEvent(
                            model.buildReturnWayBundle(
                                    AnalyticsScreenNameType.RETURN_ITEM.screenName,
                                    AnalyticsParameterName.RETURN_WAY_DETAIL.label,
                                    returnWay.name
                            )
                    )
                    // Passes the code, which ReturnWayHowToActivity matches against ReturnWayType
                    // codes.
                    context.startActivity(ReturnWayHowToActivity.createIntent(context, returnWay.code))
                })
                setChecked(false)
                // The row whose code is YAMATO_PICK_UP is drawn without its divider.
                if (returnWay.code == ReturnWayType.YAMATO_PICK_UP.code) {
                    hideDivider()
                }
            }.also { addView(it) }
        }, {
            // errors are ignored
        })
    }

    /**
     * Matches on the way's name, not its code. A matching name checks that row and unchecks the
     * rest. No match leaves every row unchecked.
     */
    fun setCheckReturnWay(carrierType: String) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ReturnWayItemView) {
                child.setChecked(child.returnWay?.name == carrierType)
            }
        }
    }

    /**
     * Only rows that are already checked are touched. false clears the selection, while true
     * changes nothing.
     */
    fun setChecked(isChecked: Boolean) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ReturnWayItemView) {
                if (child.isChecked()) {
                    child.setChecked(isChecked)
                }
            }
        }
    }
}
