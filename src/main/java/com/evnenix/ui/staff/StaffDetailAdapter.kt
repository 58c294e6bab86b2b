/*
 * Feeds a ViewPager2 with one StyleDetailImageFragment page per sub-image. The page count equals
 * the list size, and each page gets its image URL, model height and index.
 */
package com.evnenix.ui.staff

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evnenix.data.api.responses.SubImageUrl
import com.evnenix.ui.fragments.StyleDetailImageFragment

class StaffDetailAdapter(fragmentActivity: FragmentActivity,
                         private val imageUrls: List<SubImageUrl>) : FragmentStateAdapter(
    fragmentActivity
) {

    override fun getItemCount(): Int = imageUrls.size

    override fun createFragment(position: Int): Fragment {
        // Return a NEW fragment instance in createFragment(int)
        val subImageUrl = imageUrls[position]
        // A new fragment is made per call. FragmentStateAdapter keeps and restores these fragments
        // itself.
        return StyleDetailImageFragment.newInstance(subImageUrl.imageUrl, subImageUrl.modelHeight, position)
    }

}
