/*
 * Shows flight status results built from the user's own pending saved bookings, and opens the
 * detail screen for a chosen flight. When the view attaches, afterAttach loads the bookings once
 * into cachedFlights, renders them, and starts a refresh timer. The timer re-renders the same
 * cached list every 30 seconds until the view is gone. A flight click looks the flight up in the
 * route response held in flightStatusState, attaches the matching booking's reservation info from
 * the cache, and navigates to the detail screen.
 */
package com.quanorex.flightStatus.results.logic

import android.os.Handler
import com.quanorex.android.domain.common.entities.order.getAllSegments
import com.quanorex.android.domain.common.useCases.order.GetPendingFlownSavedOrdersUseCase
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.toJodaDateTime
import com.quanorex.flightStatus.common.logic.FlightStatusState
import com.quanorex.flightStatus.common.net.response.FlightAirport
import com.quanorex.flightStatus.common.net.response.FlightCarrier
import com.quanorex.flightStatus.common.net.response.FlightData
import com.quanorex.flightStatus.common.net.response.FlightDate
import com.quanorex.flightStatus.common.net.response.FlightStatus
import com.quanorex.flightStatus.common.net.response.FlightTimes
import com.quanorex.flightStatus.results.logic.viewmodel.ResultsViewModelBuilder
import com.quanorex.flightStatus.results.ui.ResultsViewController
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class ResultsPresenter @Inject constructor(
    private val flightStatusState: FlightStatusState,
    private val userStorageService: UserStorageService,
    private val resultsViewModelBuilder: ResultsViewModelBuilder,
    private val getPendingFlownSavedOrdersUseCase: GetPendingFlownSavedOrdersUseCase
) : BasePresenter<ResultsViewController>() {

    /**
     * Filled only in afterAttach, so calling updateView or getReservationInfo before the first
     * attach throws an uninitialized-property error.
     */
    lateinit var cachedFlights: List<FlightData>

    private var timerHandler: Handler? = null

    /**
     * Each run schedules the next one through updateTimer, so checking for a null view is what
     * ends the refresh chain after detach.
     */
    private val timerRunnable = Runnable {
        if (view != null) {
            updateView()
            updateTimer()
        }
    }

    override fun afterAttach() {
        super.afterAttach()

        // Must run before updateView, which reads the cache.
        cachedFlights = getUserBookings()

        updateView()
        updateTimer()
    }

    fun updateView() {
        view?.update(resultsViewModelBuilder.build(cachedFlights))
    }

    // Refreshes the view every 30 seconds while it is attached
    fun updateTimer() {
        // Removes the pending run from the previous handler, so repeated calls leave one refresh
        // chain instead of several.
        timerHandler?.removeCallbacks(timerRunnable)
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, such as the main thread.
        val handler = Handler()
        timerHandler = handler
        handler.postDelayed(timerRunnable, 30 * 1000)
    }

    fun onFlightClick(flightId: String) {
        // Relies on hasRequiredState having confirmed a non-empty route response. If no flightId
        // matches, detailedFlight becomes null, no reservation info is set, and navigation still
        // happens.
        val flights = flightStatusState.routeResponse!!.flightStatuses
        val flight = flights.find { it.flightId.toString() == flightId }

        flightStatusState.detailedFlight = flight
        flightStatusState.detailedFlight?.reservationInfo =
                getReservationInfo(flightStatusState.detailedFlight)
        view?.navigateToFlightDetail()
    }

    override fun hasRequiredState(): Boolean {
        return flightStatusState.routeResponse != null &&
                flightStatusState.routeResponse!!.flightStatuses.isNotEmpty()
    }

    // Builds placeholder flights from the segments of the user's pending saved orders
    private fun getUserBookings() = runBlocking {
        // runBlocking holds the calling thread until the use case returns. Failed or null data
        // gives an empty list.
        getPendingFlownSavedOrdersUseCase.execute(Unit).getDataOrNull()?.let { savedOrders ->
            savedOrders.flatMap { savedOrder ->
                val order = savedOrder.order

                order.getAllSegments().mapNotNull { segment ->
                    val flightNumber = segment.flight?.flightNumber()
                    val departureTime = segment.departureTime
                    val arrivalTime = segment.arrivalTime
                    // Segments without a flight number, a departure time or an arrival time are
                    // dropped rather than shown with gaps.
                    if (flightNumber == null || departureTime == null || arrivalTime == null) {
                        return@mapNotNull null
                    }

                    FlightData(
                        flightId = -1L,
                        flightNumber = segment.flight?.flightNumber()?.number ?: "",
                        departureDate = FlightDate(
                            dateUtc = departureTime.toJodaDateTime()!!,
                            dateLocal = departureTime.toJodaDateTime()!!
                        ),
                        arrivalDate = FlightDate(
                            dateUtc = arrivalTime.toJodaDateTime()!!,
                            dateLocal = arrivalTime.toJodaDateTime()!!
                        ),
                        status = FlightStatus.LOADING,
                        operationalTimes = FlightTimes(
                            null, null, null, null, null, null,
                            null, null, null, null, null, null
                        ),
                        carrier = segment.flight?.flightNumber()?.company?.let {
                            FlightCarrier(
                                iata = it.code ?: "",
                                name = it.description ?: ""
                            )
                        } ?: FlightCarrier("", ""),
                        departureAirport = FlightAirport(
                            null, null, null, null, true, null, null,
                            segment.departure.code, null, null, null, null, null, null, null, 1
                        ),
                        arrivalAirport = FlightAirport(
                            null, null, null, null, true, null, null,
                            segment.arrival.code, null, null, null, null, null, null, null, 1
                        ),
                        reservationInfo = LocatorAndSurname(savedOrder.locator, savedOrder.surname)
                    )
                }
            }
        } ?: listOf()
    }

    private fun getReservationInfo(flightData: FlightData?): LocatorAndSurname? {
        // Returns the reservation info of the first cached flight that has the same carrier IATA
        // code (case-sensitive), the same flight number compared as numbers, and the same UTC
        // departure day of year. For example, "0123" and "123" both parse to BigDecimal 123 and
        // match. The day check ignores the year, so 5 March of two different years counts as the
        // same day.
        return cachedFlights.find { flight ->
            flightData?.carrier?.iata.equals(
                flight.carrier?.iata,
                false
            ) &&
                flightData != null &&
                flightData.flightNumber?.let { BigDecimal(it) == BigDecimal(flight.flightNumber) } == true &&
                flight.departureDate.dateUtc.dayOfYear == flightData.departureDate.dateUtc.dayOfYear
        }?.reservationInfo
    }
}
