/*
 * Lists men's brands from the local database in an expandable list and passes a tapped child entry
 * to the hosting activity. The flag set by newInstance is read in onCreateView and decides in
 * setupAdapter whether rows come from the PreBrand or the MenBrand table. The host activity must
 * implement OnMenBrandLimitListener, which gets both the selection and the toolbar's navigation
 * clicks.
 */
package com.evnenix.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.activeandroid.query.Select
import com.evnenix.R
import com.evnenix.data.db.model.MenBrand
import com.evnenix.data.db.model.MenBrandChild
import com.evnenix.data.db.model.PreBrand
import com.evnenix.ui.adapters.SearchLimitExpandableAdapter
import com.evnenix.ui.fragments.BaseFragment

class SearchLimitMenBrandFragment : BaseFragment(), ExpandableListView.OnChildClickListener {
    /**
     * Stays false when no arguments are set; setupAdapter relies on it being read first.
     */
    private var usePreBrand = false

    @BindView(R.id.expandable_list_view)
    lateinit var expandableListView: ExpandableListView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    private var adapter: SearchLimitExpandableAdapter<MenBrand>? = null

    private lateinit var unbinder: Unbinder
    private var listener: OnMenBrandLimitListener? = null

    private fun setupAdapter() {
        adapter = SearchLimitExpandableAdapter<MenBrand>(activity, true).also { adapter ->
            val groups = Select().from(if (usePreBrand) PreBrand::class.java else MenBrand::class.java).execute<MenBrand>()
            adapter.setGroups(groups)
        }
        expandableListView.setOnChildClickListener(this)
        expandableListView.setAdapter(adapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_search_limit_brand, container, false)
        unbinder = ButterKnife.bind(this, view)

        try {
            // A host of the wrong type causes a ClassCastException that names the missing
            // interface; a null activity just leaves listener null.
            listener = activity as OnMenBrandLimitListener?
        } catch (throwable: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement OnMenBrandLimitListener")
        }

        // Must come before setupAdapter, which chooses the table from usePreBrand.
        arguments?.let {
            usePreBrand = it.getBoolean(ARGUMENT_KEY, false)
        }

        toolbar.setTitle(R.string.search_limit_brand)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { listener?.onNavigationClick() }

        setupAdapter()

        return view
    }

    override fun onChildClick(parent: ExpandableListView, v: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        // Only MenBrandChild entries reach the listener, but true is returned for every child
        // click, so it always counts as handled.
        val child = adapter?.getChild(groupPosition, childPosition)
        (child as? MenBrandChild)?.let { listener?.onMenBrandSelected(it) }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds the views tied to the view hierarchy being torn down.
        unbinder.unbind()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that late toolbar or list callbacks do not reach a detached activity.
        listener = null
    }

    companion object {

        /**
         * Arguments key for the usePreBrand flag, shared by newInstance and onCreateView.
         */
        private var ARGUMENT_KEY = "reserved"

        fun newInstance(usePreBrand: Boolean): SearchLimitMenBrandFragment {
            return SearchLimitMenBrandFragment().also {
                val arguments = Bundle().apply {
                    putBoolean(ARGUMENT_KEY, usePreBrand)
                }
                it.arguments = arguments
            }
        }
    }

    interface OnMenBrandLimitListener {
        fun onNavigationClick()

        fun onMenBrandSelected(item: MenBrandChild)
    }
}
