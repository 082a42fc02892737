/*
 * Decides on attach whether the flight status screen should open on the Flight tab instead of its
 * launch tab, and relays deeplink values and login clicks. It looks for any flight departing near
 * today, searching saved favorite flights and flights built from the user's pending and flown
 * saved orders. If none is found it asks the view to use tab 1. Deeplink values go into the shared
 * FlightStatusState. setInitialTab only changes the starting tab if it reaches the view before the
 * activity builds its pager.
 */
package com.quanorex.flightStatus.main.logic

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.domain.common.entities.order.getAllSegments
import com.quanorex.android.domain.common.useCases.order.GetPendingFlownSavedOrdersUseCase
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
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
import com.quanorex.flightStatus.main.ui.FlightStatusMainViewController
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class FlightStatusMainPresenter @Inject constructor(
    private val userManager: UserManager,
    private val userStorageService: UserStorageService,
    private val ibAnalyticsManager: IBAnalyticsManager,
    private val flightStatusState: FlightStatusState,
    private val getPendingFlownSavedOrdersUseCase: GetPendingFlownSavedOrdersUseCase,
) : BasePresenter<FlightStatusMainViewController>() {

    override fun afterAttach() {
        // Override initial tab to flight when user has no flights between yesterday and the day after tomorrow
        val favoriteFlights = userStorageService.getFlightsFromFavorites()
        // The getter runs a blocking use case on every read, so it is read once here rather than
        // inside the loop.
        val userBookings = userBookings
        // The window is yesterday through the day after tomorrow, both inclusive, using UTC dates.
        // For example, if today in UTC is the 10th, departures on the 9th to the 12th match, while
        // the 8th and the 13th do not.
        val flightsAvailableForCurrentOrIncomingDays =
            (favoriteFlights + userBookings)
                .any { flight ->
                    val flightDate = flight.departureDate.dateUtc.toLocalDate()
                    // The bounds are recomputed for each flight, so a check that runs across
                    // midnight UTC can compare flights against different days.
                    val yesterday = DateTime(DateTimeZone.UTC).minusDays(1).toLocalDate()
                    val afterTomorrow = DateTime(DateTimeZone.UTC).plusDays(2).toLocalDate()
                    // isBefore and isAfter are strict, so flights on the boundary days themselves
                    // count as available.
                    when {
                        flightDate.isBefore(yesterday) -> false
                        flightDate.isAfter(afterTomorrow) -> false
                        else -> true
                    }
                }
        ibAnalyticsManager.initFlow(Analytics.FlowViews.FLIGHT_STATUS)
        // Index 1 is the Flight tab in the activity's adapter order. A null view makes this a
        // no-op, and the activity ignores the request unless its launch tab is still 0.
        if (!flightsAvailableForCurrentOrIncomingDays) view?.setInitialTab(1) // Flight
    }

    /**
     * Null arguments are stored as they are, replacing any earlier deeplink values in the shared
     * state.
     */
    fun setDeeplinkData(flightNumber: String?, date: String?) {
        flightStatusState.deeplinkFlightNumber = flightNumber
        flightStatusState.deeplinkDate = date
    }

    /**
     * runBlocking blocks the calling thread until the use case returns. A result with no data
     * becomes an empty list. Segments missing a flight number, departure time or arrival time are
     * dropped before mapping, so the !! conversions below rely on a non-null time always
     * converting to a non-null DateTime.
     */
    private val userBookings: List<FlightData>
        get() = runBlocking {
            // Each remaining segment becomes a FlightData with id -1 and status LOADING. Its local
            // and UTC dates are both taken from the same converted time, and it carries the
            // order's locator and surname.
            getPendingFlownSavedOrdersUseCase.execute(Unit).getDataOrNull()
                ?.flatMap { bookingOrder ->
                    bookingOrder.order.getAllSegments()
                        .filter { bookingOrderSegmentItinerary ->
                            bookingOrderSegmentItinerary.flight?.flightNumber() != null &&
                                    bookingOrderSegmentItinerary.departureTime != null && bookingOrderSegmentItinerary.arrivalTime != null
                        }
                        .map { segmentItinerary ->
                            FlightData(
                                -1L,
                                flightNumber = segmentItinerary.flight?.flightNumber()
                                    ?.number
                                    ?: "",
                                departureDate = FlightDate(
                                    dateLocal = segmentItinerary.departureTime.toJodaDateTime()!!,
                                    dateUtc = segmentItinerary.departureTime.toJodaDateTime()!!
                                ),
                                arrivalDate = FlightDate(
                                    dateLocal = segmentItinerary.arrivalTime.toJodaDateTime()!!,
                                    dateUtc = segmentItinerary.arrivalTime.toJodaDateTime()!!
                                ),
                                status = FlightStatus.LOADING,
                                carrier = FlightCarrier(
                                    iata = segmentItinerary.flight?.flightNumber()?.company?.code
                                        ?: "",
                                    name = segmentItinerary.flight?.flightNumber()?.company?.description
                                        ?: ""
                                ),
                                departureAirport = FlightAirport(
                                    null, null, null, null, true, null, null,
                                    segmentItinerary.departure.code, null, null, null, null, null, null, null, 1
                                ),
                                arrivalAirport = FlightAirport(
                                    null, null, null, null, true, null, null,
                                    segmentItinerary.arrival.code, null, null, null, null, null, null, null, 1
                                ),
                                reservationInfo = LocatorAndSurname(
                                    locator = bookingOrder.locator,
                                    surname = bookingOrder.surname
                                ),
                                operationalTimes = FlightTimes(
                                    null, null, null, null, null, null,
                                    null, null, null, null, null, null
                                )
                            )
                        }
                }
                ?: emptyList()
        }

    fun onLoginButtonClick() {
        // A logged-in user goes to the profile screen. Anyone else goes to login.
        if (userManager.isUserLogged()) view?.navigateToIberiaPlusProfile()
        else view?.navigateToLogin()
    }

    /**
     * Always true, so the presenter never waits for extra state before attaching.
     */
    override fun hasRequiredState(): Boolean = true
}
