/*
 * Shows the flight segments available for seat selection and passes each segment choice to a
 * presenter. onCreate reads the "flow" extra and uses it to pick one of three presenters from the
 * Hilt entry point, then attaches that presenter. The presenter is reattached on every resume. The
 * presenter then drives the screen through update, which rebuilds the segment rows, and through
 * navigateToSeatMap. A tap on a row goes back to the presenter as onSegmentSelected. flowType is
 * kept after onCreate so the seat map opens in the same flow.
 */
package com.quanorex.checkin.seat.selector.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivitySeatSelectorBinding
import com.quanorex.checkin.seat.seatmap.ui.SeatMapActivityStarter
import com.quanorex.checkin.seat.selector.logic.presenters.BaseSeatSelectorPresenter
import com.quanorex.checkin.seat.selector.logic.viewModels.SeatSelectorItemViewModel
import com.quanorex.checkin.seat.selector.logic.viewModels.SeatSelectorViewModel
import com.quanorex.checkin.seat.selector.ui.view.SeatSelectorItemView
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent

@AndroidEntryPoint(com.quanorex.checkin.ui.base.CheckinBaseActivity::class)
class SeatSelectorActivity : Hilt_SeatSelectorActivity(), SeatSelectorViewController {

    lateinit var presenter: BaseSeatSelectorPresenter
    private lateinit var binding: ActivitySeatSelectorBinding
    /**
     * Set from the intent in onCreate and later forwarded to the seat map, so both screens share
     * one flow.
     */
    var flowType: Flow? = null

    /**
     * All three accessors return the same type, so onCreate can choose the presenter for the
     * current flow at runtime.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface PresenterEntryPoint {
        fun mmbBaseSeatSelectorPresenter(): BaseSeatSelectorPresenter
        fun ckiBaseSeatSelectorPresenter(): BaseSeatSelectorPresenter
        fun bkBaseSeatSelectorPresenter(): BaseSeatSelectorPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding { ActivitySeatSelectorBinding.inflate(layoutInflater, it, true) }
        title = resources.getString(R.string.title_seats)
        setToolbarIcon(R.drawable.ic_menu_back)

        val values = intent.extras

        // The safe cast gives null when the "flow" extra is missing or is not a Flow.
        flowType = values?.get("flow") as? Flow

        val presenterEntryPoint = EntryPointAccessors.fromActivity(this, PresenterEntryPoint::class.java)

        when(flowType) {
            Flow.MMB -> presenter = presenterEntryPoint.mmbBaseSeatSelectorPresenter()
            Flow.CHECKIN -> presenter = presenterEntryPoint.ckiBaseSeatSelectorPresenter()
            Flow.BOOKING -> presenter = presenterEntryPoint.bkBaseSeatSelectorPresenter()
            else -> {}
        }

        // Attaching comes after the binding is set up, because the presenter may call update, and
        // update reads the binding.
        presenter.onAttach(this)
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first resume right after onCreate, so the presenter is reattached
        // even on a fresh start.
        this.presenter.onReattach(this)
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun onBackPressed() {
        finish()
    }

    override fun update(seatSelectorViewModel: SeatSelectorViewModel) {
        // Each update replaces the list, building a new row view per item whose click reports its
        // segment id; the !! throws if a row reports a null id.
        with(binding.flightSegmentList as SimpleCollectionView<SeatSelectorItemView, SeatSelectorItemViewModel>) {
            setList(seatSelectorViewModel.seatSelectorItemViewModels) { _ ->
                SeatSelectorItemView(this@SeatSelectorActivity).apply {
                    setOnSegmentSelected {
                        presenter.onSegmentSelected(it!!)
                    }
                }
            }
        }
    }

    override fun navigateToSeatMap(segmentId: String) {
        // Passing flowType lets the seat map pick behaviour for the same flow, for example
        // CHECKIN.
        SeatMapActivityStarter.start(this, segmentId, flowType)
    }


    // MENU
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home icon is treated like back and finishes the activity.
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
