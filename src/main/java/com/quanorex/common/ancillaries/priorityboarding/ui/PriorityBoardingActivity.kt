/*
 * Shows the priority boarding screen for the booking, check-in or manage flows, choosing the
 * presenter from the "flow" extra. onCreate chooses the presenter, wires the passenger strip, the
 * info button and the price bar to it, and then attaches it. After that the presenter drives the
 * screen through update and the navigate methods. Every user action, including back, is passed to
 * the presenter rather than handled here.
 */
package com.quanorex.common.ancillaries.priorityboarding.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityPriorityBoardingBinding
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.common.ancillaries.priorityboarding.logic.presenter.PriorityBoardingPresenter
import com.quanorex.common.ancillaries.priorityboarding.logic.viewModels.PriorityBoardingOptionsForSegmentViewModel
import com.quanorex.common.ancillaries.priorityboarding.logic.viewModels.PriorityBoardingViewModel
import com.quanorex.common.ancillaries.priorityboarding.ui.views.PriorityBoardingSectionItemView
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity
import com.quanorex.common.views.PassengersAdapter
import com.quanorex.core.entities.Flow
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.trips.common.ui.TripsNavigator
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class PriorityBoardingActivity : Hilt_PriorityBoardingActivity(), PriorityBoardingController {

    /**
     * Set first in onCreate, because every later step reads views from it.
     */
    private lateinit var binding: ActivityPriorityBoardingBinding
    /**
     * Assigned only in onCreate from the flow, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var priorityBoardingPresenter: PriorityBoardingPresenter

    /**
     * Read from the intent and passed on unchanged to the price breakdown screen.
     */
    var flowType: Flow? = null

    /**
     * Starts with an empty list, which each update replaces.
     */
    lateinit var adapter: PassengersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding {
            ActivityPriorityBoardingBinding.inflate(layoutInflater, it, true)
        }

        title = resources.getString(R.string.label_button_priority)
        setToolbarIcon(R.drawable.ic_menu_back)
        // The safe cast turns a missing or non-Flow extra into null, which reaches the else
        // branch.
        flowType = intent.extras?.get("flow") as? Flow
        val presenterEntryPoint = EntryPointAccessors.fromActivity(this, PresenterEntryPoint::class.java)
        // For example, Flow.CHECKIN uses ckiPriorityBoardingPresenter.
        when (flowType) {
            Flow.BOOKING -> priorityBoardingPresenter = presenterEntryPoint.bkPriorityBoardingPresenter()
            Flow.CHECKIN -> priorityBoardingPresenter = presenterEntryPoint.ckiPriorityBoardingPresenter()
            Flow.MMB -> priorityBoardingPresenter = presenterEntryPoint.mmbPriorityBoardingPresenter()
            else -> {
                // Without a known flow there is no presenter to set up
                finish()
                // Finishing inside onCreate skips onResume, so onReattach never reads the
                // unassigned presenter.
                return
            }
        }
        binding.passengerList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // A tapped passenger goes straight to the presenter.
        adapter = PassengersAdapter(listOf(), context) {
            priorityBoardingPresenter.onPassengerChanged(it)
        }
        binding.passengerList.adapter = adapter

        binding.showMoreInfo.setOnClickListener { priorityBoardingPresenter.showMoreInfo() }
        binding.priceBreakdownAccess.setOnPriceClickListener {
            priorityBoardingPresenter.showPriceBreakdown()
        }
        binding.priceBreakdownAccess.setOnSubmitClickListener {
            priorityBoardingPresenter.onSubmit()
        }
        // Attached last so the adapter and all listeners exist before the presenter can call
        // update.
        priorityBoardingPresenter.onAttach(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar arrow goes through onBackPressed, so the presenter decides what back
            // does.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onAttach.
        priorityBoardingPresenter.onReattach(this)
    }

    override fun getPresenter(): PriorityBoardingPresenter {
        return priorityBoardingPresenter
    }

    /**
     * super is not called, so back closes nothing by itself and leaves that to the presenter.
     */
    override fun onBackPressed() {
        priorityBoardingPresenter.onBackButtonClick()
    }

    override fun update(viewModel: PriorityBoardingViewModel) {
        (binding.priorityBoardingSegmentsList as SimpleCollectionView<PriorityBoardingSectionItemView, PriorityBoardingOptionsForSegmentViewModel>).setList(viewModel.segmentItemsOptions) { ->
            PriorityBoardingSectionItemView(this)
        }

        (binding.priorityBoardingSegmentsList as SimpleCollectionView<PriorityBoardingSectionItemView, PriorityBoardingOptionsForSegmentViewModel>).forEachChild {
            // Listeners are set after setList so they reach the section views that now exist; this
            // one reports a single-passenger change.
            it.setPriorityBoardingChangedListener { segmentId, isPriority ->
                priorityBoardingPresenter.onPriorityBoardingChangedListener(segmentId, isPriority)
            }
            // Reports a change with the all-passengers flag, using the same presenter method with
            // a third argument.
            it.setAllPriorityBoardingChangedListener { segmentId, isPriority, isAllPassengers ->
                priorityBoardingPresenter.onPriorityBoardingChangedListener(segmentId, isPriority, isAllPassengers)
            }
        }

        // The whole list is replaced, so notifyDataSetChanged redraws every passenger item.
        adapter.list = viewModel.passengersListViewModel
        adapter.notifyDataSetChanged()
        binding.priceBreakdownAccess.bind(viewModel.priceBreakdownAccessViewModel)
    }

    override fun navigateToPriceBreakdown() {
        Intent(this, PriceBreakdownActivity::class.java)
            .apply {
                // Passes the same flow on so the breakdown screen works in that context.
                putExtra("flow", flowType)
            }
            .also {
                overridePendingTransition(R.anim.from_bottom, R.anim.animation_none)
                startActivity(it, R.anim.from_bottom, R.anim.animation_none)
            }
    }

    /**
     * Both overloads open trip search, and the other one ignores its locatorAndSurname.
     */
    override fun navigateToCheckinStart() {
        TripsNavigator.navigateToTripsSearch(this)
    }

    override fun navigateToCheckinStart(locatorAndSurname: LocatorAndSurname?) {
        TripsNavigator.navigateToTripsSearch(this)
    }

    /**
     * An expired session simply closes this screen.
     */
    override fun onCheckinSessionExpired(locatorAndSurname: LocatorAndSurname?) {
        finish()
    }

    override fun releaseCheckinComponent() {
        // The app-level check-in component is released before the screen closes.
        app.releaseCheckinComponent()
        finish()
    }

    /**
     * Hilt entry point with one presenter accessor for each flow that onCreate accepts.
     */
    interface PresenterEntryPoint {
        fun bkPriorityBoardingPresenter(): PriorityBoardingPresenter
        fun ckiPriorityBoardingPresenter(): PriorityBoardingPresenter
        fun mmbPriorityBoardingPresenter(): PriorityBoardingPresenter
    }
}
