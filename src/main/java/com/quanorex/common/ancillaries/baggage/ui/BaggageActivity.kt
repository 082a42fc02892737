/*
 * Shows baggage or special equipment options per flight segment and passenger, and leaves all
 * logic to a presenter chosen by the flow passed in the intent. onCreate reads the "flow" and
 * "SPECIAL_EQUIPMENT" extras and takes the booking, check-in or manage presenter from a Hilt entry
 * point. It then wires the horizontal passenger list and the price bar to that presenter and
 * attaches. The presenter calls update to redraw segments, passengers and price, and calls the
 * navigate methods to leave. Back presses from the toolbar or the system go to the presenter.
 */
package com.quanorex.common.ancillaries.baggage.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityBaggageNewBinding
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.common.ancillaries.baggage.logic.presenters.BaggagePresenter
import com.quanorex.common.ancillaries.baggage.logic.viewModels.BaggageOptionsForSegmentViewModel
import com.quanorex.common.ancillaries.baggage.logic.viewModels.BaggageSelectionViewModel
import com.quanorex.common.ancillaries.baggage.ui.views.BaggageNewSectionItemView
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity
import com.quanorex.common.views.PassengersAdapter
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.presenters.BasePresenterWithElement
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.trips.common.ui.TripsNavigator
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class BaggageActivity : Hilt_BaggageActivity(), BaggageNewViewController {
    /**
     * Three getters of the same type let onCreate pick the presenter for the flow at runtime.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface PresenterEntryPoint {
        fun bkBaggagePresenter(): BaggagePresenter

        fun ckiBaggagePresenter(): BaggagePresenter

        fun mmbBaggagePresenter(): BaggagePresenter
    }

    /**
     * Returns null; the presenter is exposed through getPresenterWithElement instead.
     */
    override fun getPresenter(): BasePresenter<*>? = null

    /**
     * Read from the intent in onCreate and passed on to PriceBreakdownActivity.
     */
    var flowType: Flow? = null
    lateinit var baggagePresenter: BaggagePresenter
    lateinit var adapter: PassengersAdapter


    private lateinit var binding: ActivityBaggageNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding { ActivityBaggageNewBinding.inflate(layoutInflater, it, true) }

        setToolbarIcon(R.drawable.ic_menu_back)

        // A missing extra, or one that is not a Flow, gives null, and onCreate then closes the
        // screen.
        flowType = intent.extras?.get("flow") as? Flow
        // A missing extra, or one that is not a Boolean, means regular baggage.
        val isSpecialEquipment = intent.extras?.get("SPECIAL_EQUIPMENT") as? Boolean ?: false

        if (isSpecialEquipment) {
            title = resources.getString(R.string.label_special_equipment)
        } else {
            title = resources.getString(R.string.title_baggages)
        }

        val hiltPresenterEntryPoint =
            EntryPointAccessors.fromActivity(this, PresenterEntryPoint::class.java)

        // Any other flow, including null, finishes the activity, and return skips the rest of
        // setup.
        when (flowType) {
            Flow.BOOKING ->
                baggagePresenter = hiltPresenterEntryPoint.bkBaggagePresenter()

            Flow.CHECKIN ->
                baggagePresenter = hiltPresenterEntryPoint.ckiBaggagePresenter()

            Flow.MMB ->
                baggagePresenter = hiltPresenterEntryPoint.mmbBaggagePresenter()

            else -> {
                finish()
                return
            }
        }

        binding.passengerList.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Starts empty and is filled by update; tapping a passenger tells the presenter.
        adapter = PassengersAdapter(emptyList(), context) {
            baggagePresenter.onPassengerChanged(it)
        }
        binding.passengerList.adapter = adapter

        // Comes after the adapter is built, since update writes to adapter and binding.
        baggagePresenter.onAttach(this, isSpecialEquipment)



        binding.priceBreakdownAccess.setOnPriceClickListener {
            baggagePresenter.showPriceBreakdown()
        }

        binding.priceBreakdownAccess.setOnSubmitClickListener {
            baggagePresenter.onSubmit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Sends the toolbar home button through the same presenter-driven back handling.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Hands the presenter to the base class as a BasePresenterWithElement.
     */
    override fun getPresenterWithElement() =
        baggagePresenter as BasePresenterWithElement<*, *>

    /**
     * super is not called, so the presenter decides whether and how to leave.
     */
    override fun onBackPressed() {
        baggagePresenter.onBackButtonClick()
    }

    @Suppress("UNCHECKED_CAST")
    override fun update(viewModel: BaggageSelectionViewModel) {
        (binding.baggageSegmentsList as SimpleCollectionView<BaggageNewSectionItemView, BaggageOptionsForSegmentViewModel>)
            .setList(viewModel.segmentItemsOptions) { ->
                BaggageNewSectionItemView(this)
            }

        (binding.baggageSegmentsList as SimpleCollectionView<BaggageNewSectionItemView, BaggageOptionsForSegmentViewModel>)
            .forEachChild {
                // Set again after every setList, so each section view reports trip, baggage type
                // and passenger changes to the presenter.
                it.setBaggageChangedListener { tripId, baggageType, passengerId ->
                    baggagePresenter.onBaggageChanged(tripId, baggageType, passengerId)
                }

                // The know-more link is only wired for special equipment.
                if (viewModel.isSpecialEquipment) {
                    it.setKnowMoreListener {
                        openExternalUri(getString(R.string.url_special_equipment))
                    }
                }
            }
        adapter.list = viewModel.passengersListViewModel
        // The whole list is refreshed because it is replaced as a whole.
        adapter.notifyDataSetChanged()

        binding.priceBreakdownAccess.bind(
            viewModel.priceBreakdownAccessViewModel
        )
    }

    override fun navigateToPriceBreakdown() {
        val intent = Intent(this, PriceBreakdownActivity::class.java).apply {
            putExtra("flow", flowType)
        }
        // The slide-up animation is set here and also passed to the base startActivity overload.
        overridePendingTransition(R.anim.from_bottom, R.anim.animation_none)
        startActivity(intent, R.anim.from_bottom, R.anim.animation_none)
    }

    override fun navigateToCheckinStart() {
        TripsNavigator.navigateToTripsSearch(this)
    }

    /**
     * The locator and surname are ignored; both overloads open trip search.
     */
    override fun navigateToCheckinStart(locatorAndSurname: LocatorAndSurname) {
        TripsNavigator.navigateToTripsSearch(this)
    }

    override fun onCheckinSessionExpired(locatorAndSurname: LocatorAndSurname) {
        finish()
    }

    override fun releaseCheckinComponent() {
        // Releases the app's check-in component before closing the screen.
        app.releaseCheckinComponent()
        finish()
    }
}
