/*
 * Runs the seat map screen as a passive view. It inflates the layout, gives the injected presenter
 * the segment id and the optional action, and forwards every user event to that presenter:
 * passenger selection, seat taps, discard, confirm and back. The presenter drives the screen back
 * through the SeatMapViewController methods. It pushes a SeatMapViewModel into update, shows or
 * hides the discard button, scrolls to a seat, or asks for one of three confirmation dialogs whose
 * callbacks it supplies. Attachment happens in onCreate before any listener is wired.
 */
package com.quanorex.airShuttle.seatMap.ui

import activitystarter.Arg

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator
import com.quanorex.airShuttle.seatMap.AirShuttleSeatMapPresenter
import com.quanorex.airShuttle.seatMap.viewModels.SeatMapViewModel
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivitySeatMapBinding
import com.quanorex.checkin.models.Seat
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import rx.functions.Action0

@AndroidEntryPoint(com.quanorex.checkin.ui.base.CheckinBaseActivity::class)
@Deprecated("It was migrated to compose")
class SeatMapActivity : Hilt_SeatMapActivity(), SeatMapViewController {

    @Arg
    var flow: Flow? = null

    @Arg
    var segmentId: String? = null

    @Arg(optional = true)
    var airShuttleAction: AirShuttleAction? = null

    @Inject
    lateinit var seatMapPresenter: AirShuttleSeatMapPresenter
    private lateinit var binding: ActivitySeatMapBinding

    /**
     * Returns null, so the base activity gets no presenter from here; this screen calls
     * AirShuttleSeatMapPresenter directly through seatMapPresenter.
     */
    override fun getPresenter(): BasePresenter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { ActivitySeatMapBinding.inflate(layoutInflater, it, true) }
        title = resources.getString(R.string.title_seats)
        setToolbarIcon(R.drawable.ic_menu_back)

        // A missing segmentId is passed as an empty string instead of null, so onAttach always
        // receives a non-null id.
        seatMapPresenter.onAttach(this, segmentId ?: "")
        // airShuttleAction is an optional argument, so null can reach the presenter here.
        seatMapPresenter.setAirShuttleAction(airShuttleAction)

        setListeners()
    }

    private fun setListeners() {
        binding.apply {
            // The non-null assertion requires the selector to report a model; a null model throws
            // NullPointerException.
            seatMapPassengerSelectorView.setOnSelectionChangeListener { model, _ ->
                seatMapPresenter.onPassengerSelected(model!!)
            }

            seatMapView.onMapItemClick {
                seatMapPresenter.onMapItemClick(it!!)
            }

            discardButton.onClicked { seatMapPresenter.onDiscardClick() }
            confirmButton.onClicked { seatMapPresenter.onConfirmClick() }

            // Collapse the legend automatically a short while after opening the map
            runAfter({
                if (legendView.showing) {
                    legendView.hideLegend()
                }
                // Runs whether or not the legend was still showing, so the presenter is told even
                // if the user already closed it by hand.
                seatMapPresenter.setLegendWasHidden()
            }, 2000)
        }
    }

    override fun onResume() {
        super.onResume()
        seatMapPresenter.sendAnalytics()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true so the options menu is shown, although no items are inflated here.
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The home icon is the back arrow set in onCreate, so it takes the same path as the
        // hardware back key.
        if (id == android.R.id.home) {
            seatMapPresenter.onBackClick()
            return true
        }
        return false

    }

    /**
     * super is not called, so this method never finishes the activity itself; leaving the screen
     * depends on what onBackClick does.
     */
    override fun onBackPressed() {
        seatMapPresenter.onBackClick()
    }

    override fun navigateBackWarningDialog(onAccept: Action0, onDiscard: Action0) {
        val title = getString(R.string.alert_title_attention)
        val message = getString(R.string.alert_air_shuttle_back_warning)
        // The rx Action0 callbacks are wrapped in lambdas so the dialog's accept and discard
        // choices call them; the same pattern is used by both discard dialogs below.
        showError(title, message, { onAccept.call() }, { onDiscard.call() })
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
     * Rebinds every child view from one view model; the column header is built from selectedCabin
     * only.
     */
    override fun update(seatMapViewModel: SeatMapViewModel) {
        binding.apply {
            seatMapView.bind(seatMapViewModel)
            columnsView.setInfo(seatMapViewModel.selectedCabin)
            legendView.setInfo(seatMapViewModel.legendViewModel)
            seatMapFlightInfoView.setInfo(seatMapViewModel.flightInfoViewModel)
            seatMapPassengerSelectorView.setList(seatMapViewModel.passengerSeatMapViewModels)
        }
    }

    override fun showDiscardWarningDialog(onAccept: Action0, onDiscard: Action0) {
        val title = getString(R.string.alert_title_attention)
        val message = getString(R.string.alert_message_seats_reset)
        showError(title, message, { onAccept.call() }, { onDiscard.call() })
    }

    override fun showDiscardAirShuttleWarningDialog(onAccept: Action0, onDiscard: Action0) {
        val title = getString(R.string.alert_title_attention)
        val message = getString(R.string.label_do_not_change_seat)
        showError(title, message, { onAccept.call() }, { onDiscard.call() })
    }

    override fun navigateToBoardingPasses() {
        AirShuttleNavigator.navigateToBoardingPass(this)
    }
}
