/*
 * Feeds the zoom pager one ZoomItemFragment per image URL, built from the URL at that position.
 */
package com.evnenix.ui.item

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ZoomItemAdapter(
    fragmentActivity: FragmentActivity,
    private val imageUrls: List<String>
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = imageUrls.size

    override fun createFragment(position: Int): Fragment {
        val imageUrl = imageUrls[position]
        return ZoomItemFragment.newInstance(imageUrl)
    }
}
