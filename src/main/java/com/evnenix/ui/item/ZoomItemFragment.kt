/*
 * Shows one image in a zoomable PhotoView, loaded with Glide from the URL that newInstance puts in
 * the fragment's arguments.
 */
package com.evnenix.ui.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.evnenix.R
import com.evnenix.ui.fragments.BaseFragment

class ZoomItemFragment : BaseFragment() {
    private lateinit var unbinder: Unbinder

    @BindView(R.id.image)
    lateinit var image: PhotoView

    companion object {
        fun newInstance(imageUrl: String): ZoomItemFragment {
            val fragment = ZoomItemFragment()
            val args = Bundle()
            // The same key is read back by imageUrl; arguments survive fragment recreation, unlike
            // constructor parameters.
            args.putString("itemImageUrl", imageUrl)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_zoom_item, container, false)
        unbinder = ButterKnife.bind(this, rootView)


        Glide.with(requireContext()).load(imageUrl).dontAnimate().into(image)

        return rootView
    }

    /**
     * Falls back to an empty string when no argument was set.
     */
    private val imageUrl: String by lazy { arguments?.getString("itemImageUrl") ?: "" }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view bindings made in onCreateView once the fragment's view is gone.
        unbinder.unbind()
    }
}
