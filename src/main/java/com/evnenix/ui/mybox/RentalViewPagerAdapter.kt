/*
 * Supplies ViewPager2 with three fixed pages: waiting-for-shipping, renting and returning, each
 * built from its own item list. Only the renting page receives editMode.
 */
package com.evnenix.ui.mybox

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evnenix.data.api.responses.RentalItem
import com.evnenix.ui.mybox.renting.RentingFragment
import com.evnenix.ui.mybox.returning.ReturningFragment
import com.evnenix.ui.mybox.shipping.WaitShippingFragment

/**
 * ViewPagerの各ページを構成する
 */
class RentalViewPagerAdapter(
    private val fragment: Fragment,
    private val rentingItems: ArrayList<RentalItem>,
    private val returningItems: ArrayList<RentalItem>,
    private val waitShippingItems: ArrayList<RentalItem>,
    private val editMode: Boolean
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 gets the returning page.
        return when (position) {
            0 -> WaitShippingFragment.newInstance(waitShippingItems)
            1 -> RentingFragment.newInstance(rentingItems, editMode)
            else -> ReturningFragment.newInstance(returningItems)
        }
    }

    /**
     * 指定ポジションのフラグメントを取り出す。
     */
    fun findFragmentAt(position : Int): Fragment? {
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which by default
        // equals the position. The lookup returns null for a page that is not currently attached.
        return fragment.childFragmentManager.findFragmentByTag("f$position")
    }
}
