/*
 * Displays a booking summary's fares as a list for the air-shuttle or manage-booking flow. The
 * bookingSummaryOptions and flow values are taken as @Arg starter arguments. onCreate inflates the
 * layout, resolves a presenter from a Hilt entry point by flow and attaches itself with the
 * options. The presenter then pushes a view model into update, which fills the list. The toolbar
 * home item delegates closing to the presenter, while back finishes directly; both exits play the
 * slide-down animation.
 */
package com.quanorex.booking.summary.ui

import activitystarter.Arg
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.quanorex.android.databinding.ActivityFareSummaryBinding
import com.quanorex.booking.summary.logic.BaseSummaryPresenter
import com.quanorex.booking.summary.logic.viewModels.BookingSummaryViewModel
import com.quanorex.booking.summary.ui.utils.BookingSummaryOptions
import com.quanorex.booking.summary.ui.views.FareSummaryView
import com.quanorex.core.di.modules.AirShuttleQualifier
import com.quanorex.core.di.modules.TripsQualifier
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.presenters.BasePresenterWithElement
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class FareSummaryActivity : Hilt_FareSummaryActivity(), BookingSummaryViewController {

    /**
     * Set in onCreate from the flow, or through setPresenter.
     */
    private var presenter: BaseSummaryPresenter? = null

    private lateinit var binding: ActivityFareSummaryBinding

    @Arg
    var bookingSummaryOptions: BookingSummaryOptions? = null

    @Arg
    var flow: Flow? = null

    fun setPresenter(presenter: BaseSummaryPresenter?) {
        this.presenter = presenter
    }

    fun getSummaryPresenter(): BaseSummaryPresenter? {
        return presenter
    }

    /**
     * Supplies the two qualified presenter bindings; the activity picks between them at runtime.
     */
    interface FareSummaryEntryPoint {
        @AirShuttleQualifier
        fun airShuttleSummaryPresenter(): BaseSummaryPresenter
        @TripsQualifier
        fun mmbSummaryPresenter(): BaseSummaryPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before update, which reads binding.
        binding = setupBinding { ActivityFareSummaryBinding.inflate(layoutInflater, it, true) }

        setToolbarIcon(com.quanorex.android.R.drawable.ic_menu_back)
        setTitle(getString(com.quanorex.android.R.string.title_fares))

        // Static DI
        val entryPoint = EntryPointAccessors.fromActivity(this, FareSummaryEntryPoint::class.java)
        // Any other flow, including null, leaves presenter null, so the !! on the attach call
        // below throws.
        when(flow) {
            Flow.AIR_SHUTTLE -> presenter = entryPoint.airShuttleSummaryPresenter()
            Flow.MMB -> presenter = entryPoint.mmbSummaryPresenter()
            else -> {}
        }
        presenter!!.onAttach(this, bookingSummaryOptions)
    }

    override fun update(bookingSummaryViewModel: BookingSummaryViewModel) {
        binding.faresCollectionView.visibility = View.VISIBLE
        // Each item view learns whether it is the sole fare, so a list of size 1 passes true.
        val justOneFare = bookingSummaryViewModel.fares.size == 1
        binding.faresCollectionView.setList(bookingSummaryViewModel.fares) { -> FareSummaryView(this, justOneFare) }
    }

    override fun finish() {
        super.finish()
        // Overriding the transition after finishing replaces the default exit animation with one
        // that slides down.
        overridePendingTransition(com.quanorex.android.R.anim.animation_none, com.quanorex.android.R.anim.to_bottom)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            presenter!!.onCloseButtonClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun hideBottomDialog() {}

    override fun showExpirationBookingDialogAndNavigateToBookingStart() {
        // The lambda releases the booking component before navigating back to the start of
        // booking.
        showError(getString(com.quanorex.android.R.string.alert_message_booking_expired)) {
            app.releaseBookingComponent()
            com.quanorex.core.androidUtils.Navigator.navigateToBookingStart(this)
        }
    }

    /**
     * Finishes directly, bypassing the presenter, unlike the toolbar home item.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun getPresenterWithElement(): BasePresenterWithElement<*, *>? {
        // Exposes the summary presenter through the element-presenter hook; a null presenter
        // passes through as null.
        return presenter as BasePresenterWithElement<*, *>?
    }

    override fun getPresenter(): BasePresenter<*>? {
        // Returns null, so callers of this hook get no presenter here.
        return null
    }

}
