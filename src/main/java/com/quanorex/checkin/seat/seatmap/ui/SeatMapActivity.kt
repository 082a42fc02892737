/*
 * Seat map screen. On creation it picks one of four presenters through a Hilt entry point, based
 * on the flow argument, and attaches it with the segment id. User events are forwarded to that
 * presenter: passenger selection, map item clicks, discard, confirm and back. The presenter drives
 * the screen back through the SeatMapViewController methods, which rebind views, scroll, toggle
 * the discard button, show warning dialogs and navigate. The presenter must be assigned before any
 * listener or lifecycle callback touches it.
 */
package com.quanorex.checkin.seat.seatmap.ui

import activitystarter.Arg
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityCheckinSeatMapBinding
import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.seat.seatmap.logic.presenters.SeatMapBasePresenter
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapViewModel
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.checkin.ui.base.CheckinBaseActivity
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import rx.functions.Action0

@AndroidEntryPoint(CheckinBaseActivity::class)
class SeatMapActivity : Hilt_SeatMapActivity(), SeatMapViewController {

    @Arg
    var segmentId: String? = null

    @Arg
    var flow: Flow? = null

    @Arg(optional = true)
    var airShuttleAction: AirShuttleAction? = null

    private lateinit var binding: ActivityCheckinSeatMapBinding

    /**
     * Assigned only in initPresenter. Every later use relies on flow matching one of the four
     * handled values.
     */
    lateinit var seatMapPresenter: SeatMapBasePresenter

    override fun getPresenter(): BasePresenter<*>? = null

    /**
     * One presenter accessor per flow, all returning the same base type, so the rest of the
     * activity does not depend on which flow is active.
     */
    interface SeatMapEntryPoint {
        fun bkSeatMapPresenter(): SeatMapBasePresenter
        fun airShuttleSeatMapPresenter(): SeatMapBasePresenter
        fun ckiSeatMapPresenter(): SeatMapBasePresenter
        fun mmbSeatMapPresenter(): SeatMapBasePresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { ActivityCheckinSeatMapBinding.inflate(layoutInflater, it, true) }
        title = resources.getString(R.string.title_seats)
        setToolbarIcon(R.drawable.ic_menu_back)
        // Order matters: the presenter must exist before onAttach, setAirShuttleAction and the
        // listeners below reference it.
        initPresenter()
        // A missing segment id is passed on as an empty string rather than null.
        seatMapPresenter.onAttach(this, segmentId ?: "")
        seatMapPresenter.setAirShuttleAction(airShuttleAction)
        setListeners()
    }

    private fun initPresenter() {
        val entryPoint =
            EntryPointAccessors.fromActivity(this, SeatMapEntryPoint::class.java)
        when (flow) {
            Flow.BOOKING -> seatMapPresenter = entryPoint.bkSeatMapPresenter()
            Flow.AIR_SHUTTLE -> seatMapPresenter = entryPoint.airShuttleSeatMapPresenter()
            Flow.CHECKIN -> seatMapPresenter = entryPoint.ckiSeatMapPresenter()
            Flow.MMB -> seatMapPresenter = entryPoint.mmbSeatMapPresenter()
            else -> {}
        }
    }

    private fun setListeners() {
        with(binding) {
            seatMapPassengerSelectorView.setOnSelectionChangeListener { elementSelected, _ ->
                seatMapPresenter.onPassengerSelected(
                    elementSelected
                )
            }
            seatMapView.onMapItemClick {
                seatMapPresenter.onMapItemClick(
                    it
                )
            }
            discardButton.onClicked { seatMapPresenter.onDiscardClick() }
            confirmButton.onClicked { seatMapPresenter.onConfirmClick() }
            // After the 2000 delay given to runAfter, the legend is hidden if it is still showing.
            // The presenter is told in either case.
            this@SeatMapActivity.runAfter({
                if (binding.legendView.showing) {
                    binding.legendView.hideLegend()
                }
                seatMapPresenter.setLegendWasHidden()
            }, 2000)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation.
        seatMapPresenter.sendAnalytics()
    }

    /**
     * No menu is inflated in this override. Returning true keeps the options menu enabled, and the
     * home button is handled in onOptionsItemSelected.
     */
    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home icon goes to the same presenter handler as the system back press, so
        // both follow one back logic. Any other item is left unhandled by returning false.
        if (item.itemId == android.R.id.home) {
            seatMapPresenter.onBackClick()
            return true
        }
        return false
    }

    /**
     * Called by the presenter with a complete view model. Each part is pushed to its own view, and
     * the columns view receives only the selected cabin.
     */
    override fun update(seatMapViewModel: SeatMapViewModel) {
        binding.seatMapView.bind(seatMapViewModel)
        binding.columnsView.setInfo(seatMapViewModel.selectedCabin)
        binding.legendView.setInfo(seatMapViewModel.legendViewModel)
        binding.seatMapFlightInfoView.setInfo(seatMapViewModel.flightInfoViewModel)
        binding.seatMapPassengerSelectorView.setList(seatMapViewModel.passengerSeatMapViewModels)
    }

    override fun showDiscardButton() {
        binding.discardButton.visibility = View.VISIBLE
    }

    override fun hideDiscardButton() {
        binding.discardButton.visibility = View.GONE
    }

    override fun scrollTo(seat: Seat, animated: Boolean, selectedCabinSize: Int) {
        binding.seatMapView.scrollTo(seat, animated, selectedCabinSize)
    }

    /**
     * The presenter's two Action0 callbacks become the accept and discard handlers of showError.
     * The two dialogs below work the same way and differ only in their message text.
     */
    override fun showDiscardWarningDialog(onAccept: Action0, onDiscard: Action0) {
        val title = getString(R.string.alert_title_attention)
        val message = getString(R.string.alert_message_seats_reset)
        showError(
            title,
            message,
            { _ -> onAccept.call() }
        ) { _ -> onDiscard.call() }
    }

    override fun showDiscardAirShuttleWarningDialog(onAccept: Action0, onDiscard: Action0) {
        val title = getString(R.string.alert_title_attention)
        val message = getString(R.string.label_do_not_change_seat)
        showError(
            title,
            message,
            { _ -> onAccept.call() }
        ) { _ -> onDiscard.call() }
    }

    override fun navigateBackWarningDialog(onAccept: Action0, onDiscard: Action0) {
        val title = getString(R.string.alert_title_attention)
        val message = getString(R.string.alert_air_shuttle_back_warning)
        showError(
            title,
            message,
            { _ -> onAccept.call() }
        ) { _ -> onDiscard.call() }
    }

    override fun navigateToBoardingPasses() {
        // Navigation is delegated to AirShuttleNavigator with this activity as the starting
        // context.
        AirShuttleNavigator.navigateToBoardingPass(this)
    }

    /**
     * super is not called, so the presenter alone decides whether and how the screen closes.
     */
    public override fun onBackPressed() {
        seatMapPresenter.onBackClick()
    }
}
