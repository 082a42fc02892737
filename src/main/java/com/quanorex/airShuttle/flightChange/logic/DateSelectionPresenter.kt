/*
 * Lets the user pick a new date and time of day for the segment being changed, then requests
 * shuttle availability for that date. The chosen date and time of day live in this presenter,
 * while the segment, the order and the resulting availability live in the shared AirShuttleState.
 * Each date or time change redraws the view through the builder. A successful availability call
 * stores the response in the state before navigating, so the flight-selection screen can find it
 * there. The time of day is not part of the request and is only passed on to the next screen.
 */
package com.quanorex.airShuttle.flightChange.logic

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager
import com.quanorex.airShuttle.common.logic.net.listeners.GetShuttleAvailabilityListener
import com.quanorex.airShuttle.flightChange.logic.entities.TimeOfTheDaySelection
import com.quanorex.airShuttle.flightChange.logic.viewModels.builders.DateSelectionViewModelBuilder
import com.quanorex.airShuttle.flightChange.ui.viewControllers.DateSelectionViewController
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.avm.requests.builders.GetAvailabilityRequestBuilder
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse
import com.quanorex.core.utils.DateUtils

import javax.inject.Inject

import org.joda.time.LocalDate

class DateSelectionPresenter @Inject constructor(private val airShuttleState: AirShuttleState,
                                                 private val airShuttleManager: AirShuttleManager,
                                                 private val flightChangeDateSelectionViewModelBuilder: DateSelectionViewModelBuilder,
                                                 private val getAvailabilityRequestBuilder: GetAvailabilityRequestBuilder,
                                                 dateUtils: DateUtils,
                                                 analyticsManager: IBAnalyticsManager)
    : BasePresenter<DateSelectionViewController>(), GetShuttleAvailabilityListener {

    private val dateUtils: DateUtils
    private val analyticsManager: IBAnalyticsManager
    private var selectedDate: LocalDate? = null
    /**
     * Null until afterAttach sets ALL, and onTimeOfTheDayChanged can set it back to null.
     */
    private var timeOfTheDayField: TimeOfTheDaySelection? = null

    override fun hasRequiredState(): Boolean {
        return airShuttleState.selectedRetrieveSegment != null
    }

    override fun afterAttach() {
        // Both fields are set before updateView, which reads them.
        selectedDate = getStartingDate()
        timeOfTheDayField = TimeOfTheDaySelection.ALL
        view?.showHomeButton()
        updateView()
        analyticsManager.sendViewEvent("seleccion fecha PA")
    }

    // Departure date of the selected segment, or today if that date is already past
    private fun getStartingDate(): LocalDate {
        // For example, with today on the 10th, a departure on the 8th gives the 10th and a
        // departure on the 12th gives the 12th. A departure today gives today, because isAfter is
        // false for equal dates.
        val departureDate = airShuttleState.selectedRetrieveSegment!!.departureDateTime.toLocalDate()
        return if (dateUtils.getTodayDate().isAfter(departureDate)) dateUtils.getTodayDate() else departureDate!!
    }

    fun onDateChanged(dateChanged: LocalDate?) {
        selectedDate = dateChanged
        updateView()
    }

    fun onTimeOfTheDayChanged(timeOfTheDaySelected: TimeOfTheDaySelection?) {
        timeOfTheDayField = timeOfTheDaySelected
        updateView()
    }

    fun onSubmitButtonClicked() {
        showLoading()
        // Throws if the order response or the segment has not been stored in the shared state,
        // while selectedDate is passed as it is, even when null.
        val getAvailabilityRequest = getAvailabilityRequestBuilder
                .buildForShuttle(airShuttleState.retrieveOrderResponse!!,
                        airShuttleState.selectedRetrieveSegment!!, selectedDate)
        // The loading indicator stays up until a listener callback hides it, and this presenter is
        // that listener.
        airShuttleManager.getShuttleAvailability(getAvailabilityRequest, this)
    }

    override fun onShuttleAvailabilitySuccess(availabilityResponse: GetAvailabilityResponse) {
        hideLoading()
        airShuttleState.shuttleAvailabilityResponse = availabilityResponse
        view!!.navigateToChangeFlightSelectionView(timeOfTheDayField)
    }

    private fun updateView() {
        view!!.update(flightChangeDateSelectionViewModelBuilder.build(
                airShuttleState.selectedRetrieveSegment,
                selectedDate,
                timeOfTheDayField))
    }

    init {
        this.dateUtils = dateUtils
        this.analyticsManager = analyticsManager
    }
}
