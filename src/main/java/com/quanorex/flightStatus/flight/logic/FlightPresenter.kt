/*
 * Drives the flight search form by keeping airline, flight number and date in a
 * FlightPresenterState, revalidating it with FlightValidator and rebuilding the view model after
 * every change. A search request is sent only when validation passes, and its outcome comes back
 * through the GetFlightStatusListener callbacks. On success the first returned flight is stored in
 * the shared FlightStatusState, matched against the user's saved orders to attach a locator and
 * surname, and the view then navigates to the detail screen. A deeplink held in FlightStatusState
 * prefills the form and starts a search once, when the presenter is attached.
 */
package com.quanorex.flightStatus.flight.logic

import com.quanorex.android.R
import com.quanorex.android.domain.common.entities.order.getAllSegments
import com.quanorex.android.domain.common.useCases.order.GetPendingFlownSavedOrdersUseCase
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BaseFragmentPresenter
import com.quanorex.core.utils.toJodaDateTime
import com.quanorex.flightStatus.common.logic.FlightStatusState
import com.quanorex.flightStatus.common.net.FlightStatusManager
import com.quanorex.flightStatus.common.net.listener.GetFlightStatusListener
import com.quanorex.flightStatus.common.net.response.FlightAirport
import com.quanorex.flightStatus.common.net.response.FlightCarrier
import com.quanorex.flightStatus.common.net.response.FlightData
import com.quanorex.flightStatus.common.net.response.FlightDate
import com.quanorex.flightStatus.common.net.response.FlightStatus
import com.quanorex.flightStatus.common.net.response.FlightTimes
import com.quanorex.flightStatus.common.net.response.GetFlightStatusResponse
import com.quanorex.flightStatus.flight.logic.viewmodel.FlightViewModelBuilder
import com.quanorex.flightStatus.flight.ui.FlightViewController
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate

class FlightPresenter @Inject constructor(private val flightStatusManager: FlightStatusManager,
                                          private val flightStatusState: FlightStatusState,
                                          private val flightValidator: FlightValidator,
                                          private val flightViewModelBuilder: FlightViewModelBuilder,
                                          private val analyticsManager: IBAnalyticsManager,
                                          private val getPendingFlownSavedOrdersUseCase: GetPendingFlownSavedOrdersUseCase)
    : BaseFragmentPresenter<FlightViewController>(), GetFlightStatusListener {

    /**
     * Created in afterAttach, so any call that reads it before attach throws.
     */
    lateinit var presenterState: FlightPresenterState

    override fun hasRequiredState(): Boolean = true

    /**
     * The state must exist before checkDeeplink fills it, and updateView runs afterwards so the
     * view shows any prefilled values.
     */
    override fun afterAttach() {
        presenterState = FlightPresenterState.init()
        checkDeeplink()

        updateView()

        analyticsManager.sendViewEvent("informacion vuelo")
    }

    /**
     * The value is cast to the type each field expects, String or LocalDate, so a null or a
     * wrongly typed value throws ClassCastException before the view is refreshed.
     */
    fun onFieldUpdated(id: FlightViewController.Id, value: Any?) {
        when (id) {
            FlightViewController.Id.COMPANY -> {
                presenterState.company = value as String
                analyticsManager.sendViewEvent("seleccion aerolinea")
            }
            FlightViewController.Id.FLIGHT_NUMBER -> presenterState.flightNumber = value as String
            FlightViewController.Id.DATE -> presenterState.date = value as LocalDate
        }

        updateView()
    }

    /**
     * Validation runs on every refresh, so the built view model always reflects the current field
     * errors.
     */
    fun updateView() {
        val validationResult = flightValidator.validate(presenterState)
        val viewModel = flightViewModelBuilder.build(presenterState, validationResult)

        view?.update(viewModel)
    }

    /**
     * isDirty is set and updateView runs even when validation fails and no request is sent. The
     * non-null assertions below depend on the validator having rejected null company, flight
     * number and date.
     */
    fun onSearchClick() {
        presenterState.isDirty = true

        if (flightValidator.validate(presenterState).isValid) {
            showLoading()

            flightStatusManager.getFlight(presenterState.company!!,
                    presenterState.flightNumber!!,
                    presenterState.date!!,
                    this)
        }

        updateView()
    }

    /**
     * Only the first status is used when several are returned, and the reservation lookup blocks
     * on loading saved orders before navigating.
     */
    override fun onGetFlightStatusSuccess(flightStatusResponse: GetFlightStatusResponse) {
        hideLoading()
        if (flightStatusResponse.flightStatuses.isEmpty()) {
            view?.showError(R.string.alert_flight_status_not_found)
        } else {
            flightStatusState.detailedFlight = flightStatusResponse.flightStatuses.first()
            flightStatusState.detailedFlight?.reservationInfo = getReservationInfo(flightStatusState.detailedFlight)
            view?.navigateToDetail()
        }
    }

    override fun onGetFlightStatusFailed() {
        showError()
    }

    private fun checkDeeplink() {

        val deeplinkFlightNumber = flightStatusState.deeplinkFlightNumber
        val deeplinkDate = flightStatusState.deeplinkDate

        if (deeplinkFlightNumber != null && deeplinkDate != null) {
            // Company takes the leading non-digits and the number takes the trailing digits, so
            // "IB3166" gives "IB" and "3166". "IB31A" gives an empty flight number, which the
            // validator then rejects.
            presenterState.company = Regex("\\D*").find(deeplinkFlightNumber)?.value ?: ""
            presenterState.flightNumber = Regex("\\d*$").find(deeplinkFlightNumber)?.value ?: ""
            // Expects year, month and day separated by "-". A non-numeric part, fewer than three
            // parts or an impossible date leaves the date as it was.
            runCatching { deeplinkDate.split("-").map { it.toInt() }.let { presenterState.date = LocalDate(it[0], it[1], it[2]) } }
            // Clearing the deeplink values stops the same search from running again on a later
            // attach.
            flightStatusState.deeplinkFlightNumber = null
            flightStatusState.deeplinkDate = null

            showLoading()
            onSearchClick()
            // onSearchClick sends a request only when the state is valid, so in the invalid case
            // the loading shown above is hidden here.
            if (!flightValidator.validate(presenterState).isValid) hideLoading()
        }
    }

    /**
     * Blocks the calling thread until saved orders load, and a failed result gives an empty list.
     * Each segment with a flight number, departure time and arrival time becomes a FlightData
     * carrying the order's locator and surname. compareFlightData reads only its carrier, flight
     * number and departure date.
     */
    private fun getUserBookings(): List<FlightData> =
        runBlocking { getPendingFlownSavedOrdersUseCase.execute(Unit) }
            .getDataOrNull()?.let { list ->
                list.flatMap { savedOrder ->
                    val orderSegments = savedOrder.order.getAllSegments()
                    orderSegments.mapNotNull { segment ->
                        segment.flight?.let { flight ->
                            val departureTime = segment.departureTime
                            val arrivalTime = segment.arrivalTime

                            // Segments missing any of these are dropped rather than built with
                            // empty values.
                            if (flight.flightNumber() == null || departureTime == null || arrivalTime == null) {
                                return@mapNotNull null
                            }

                            val flightNumber = flight.flightNumber()?.number.orEmpty()
                            val carrierCode = flight.flightNumber()?.company?.code.orEmpty()
                            val carrierName = flight.flightNumber()?.company?.description.orEmpty()
                            val carrier = FlightCarrier(carrierCode, carrierName)

                            val departureAirport = FlightAirport(null, null, null, null, true, null, null, segment.departure.code, null, null, null, null, null, null, null, 1)
                            val arrivalAirport = FlightAirport(null, null, null, null, true, null, null, segment.arrival.code, null, null, null, null, null, null, null, 1)

                            // The same converted time fills both FlightDate values. The assertions
                            // throw if toJodaDateTime returns null.
                            FlightData(
                                flightId = -1,
                                flightNumber = flightNumber,
                                departureDate = FlightDate(departureTime.toJodaDateTime()!!, departureTime.toJodaDateTime()!!),
                                arrivalDate = FlightDate(arrivalTime.toJodaDateTime()!!, arrivalTime.toJodaDateTime()!!),
                                status = FlightStatus.LOADING,
                                operationalTimes = FlightTimes(null, null, null, null, null, null, null, null, null, null, null, null),
                                reservationInfo = LocatorAndSurname(savedOrder.locator, savedOrder.surname),
                                carrier = carrier,
                                departureAirport = departureAirport,
                                arrivalAirport = arrivalAirport
                            )
                        }
                    }
                }
            }.orEmpty()

    /**
     * Returns the reservation of the first saved booking that matches, or null when none matches
     * or no bookings load.
     */
    private fun getReservationInfo(flightData: FlightData?): LocatorAndSurname? {
        getUserBookings().forEach {
            if (compareFlightData(flightData, it)) return it.reservationInfo
        }
        return null
    }

    /**
     * Carriers must have equal iata values, and two null values also count as equal. Flight
     * numbers are compared as numbers, so "0316" matches "316". Departure dates need only the same
     * day of the year in dateUtc. A non-numeric flight number throws inside the try and yields
     * false, as does a null flight1.
     */
    private fun compareFlightData(flight1: FlightData?, flight2: FlightData): Boolean {

        flight1?.let {
            try {
                val carrier1IATA = flight1.carrier?.iata
                val carrier2IATA = flight2.carrier?.iata
                if (carrier1IATA == carrier2IATA
                        && BigDecimal(flight1.flightNumber) == BigDecimal(flight2.flightNumber)
                        && flight2.departureDate.dateUtc.dayOfYear == it.departureDate.dateUtc.dayOfYear) {
                    return true
                }
            } catch (ignored: Exception) {
                //do nothing
            }
        }
        return false
    }
}
