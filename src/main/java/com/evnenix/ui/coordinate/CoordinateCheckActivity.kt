/*
 * Shows the user's checked coordinates as a two-column grid read from the local database, and
 * opens a detail screen on tap. onCreate binds the views and loads once. loadCoordChecks queries
 * at most 50 CoordCheck rows, newest publishAt first. showCoordChecks creates the adapter with
 * this activity as its click listener. onItemImageClick picks the detail screen by coordinate
 * type, and onResume reports a screen view to Karte.
 */
package com.evnenix.ui.coordinate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.activeandroid.query.Select
import com.evnenix.R
import com.evnenix.data.db.model.CoordCheck
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.data.type.CoordinateType
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.activities.StyleDetailActivity
import com.evnenix.ui.staff.StaffDetailActivity
import io.karte.android.tracking.Tracker

class CoordinateCheckActivity : BaseActivity(), CoordinateCheckAdapter.OnItemImageAdapterClickListener{

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    private lateinit var adapter: CoordinateCheckAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coordinate_check)
        // Binding must come after setContentView, because the bound views exist only once the
        // layout is inflated.
        ButterKnife.bind(this)

        setupToolbar(toolbar)

        // The query runs only here, so coming back to this screen shows the list as it was at
        // creation and does not pick up newer checks.
        loadCoordChecks()
    }

    private fun loadCoordChecks() {
        val coordChecks = Select()
            .from(CoordCheck::class.java)
            .orderBy("publishAt DESC ")
            .limit(50)
            .execute<CoordCheck>()
        showCoordChecks(coordChecks)
    }

    private fun showCoordChecks(coordChecks: List<CoordCheck>) {
        adapter = CoordinateCheckAdapter(this)

        recyclerView.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter

        adapter.submitList(coordChecks)
    }

    override fun onItemImageClick(coordCheck: CoordCheck) {
        // Compares the stored type string with the MODEL enum's name. Any other value, including
        // null, opens the staff detail.
        if (coordCheck.coordinateType == CoordinateType.MODEL.name) {
            startActivity(
                StyleDetailActivity.createIntent(
                    this,
                    coordCheck.coordId,
                    coordCheck.beacon
                )
            )
        } else {
            startActivity(
                StaffDetailActivity.createIntent(
                    this,
                    coordCheck.coordId,
                    coordCheck.beacon
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back from a detail screen counts as another view.
        Tracker.view(KarteViewName.CHECKED_COORDE.value, KarteViewTitle.CHECKED_COORDE.getLabel())
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, CoordinateCheckActivity::class.java)
        }
    }


}
