/*
 * Drives the favourite flights screen by merging flights saved locally with segments from pending
 * or flown saved orders. It keeps only those departing near today, stores them in the shared
 * FlightStatusState and asks FlightStatusManager for a live status of each one. Each success
 * callback swaps the matching entry for the fresh response and redraws, so the list first appears
 * with every flight marked loading and then fills in as replies arrive. Clicks and sharing look
 * flights up by id in that same state list, so they only find flights after updateFlights has
 * filled it. Share texts are built by replacing placeholders in localized templates.
 */
package com.quanorex.flightStatus.favorites.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.common.entities.order.getAllSegments
import com.quanorex.android.domain.common.useCases.order.GetPendingFlownSavedOrdersUseCase
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BaseFragmentPresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.DateUtils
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
import com.quanorex.flightStatus.detail.logic.viewmodel.DetailViewModelBuilder
import com.quanorex.flightStatus.favorites.logic.viewmodel.FavoritesViewModelBuilder
import com.quanorex.flightStatus.favorites.ui.FavoritesViewController
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Registers itself as the listener for every flight status request it starts, so all replies come
 * back to onGetFlightStatusSuccess on this instance.
 */
class FavoritesPresenter @Inject constructor(
    private val favoritesViewModelBuilder: FavoritesViewModelBuilder,
    private val detailViewModelBuilder: DetailViewModelBuilder,
    private val flightStatusState: FlightStatusState,
    private val flightStatusManager: FlightStatusManager,
    private val userStorageService: UserStorageService,
    private val analyticsManager: IBAnalyticsManager,
    private val localizationUtils: LocalizationUtils,
    private val dateUtils: DateUtils,
    private val getPendingFlownSavedOrdersUseCase: GetPendingFlownSavedOrdersUseCase
) : BaseFragmentPresenter<FavoritesViewController>(), GetFlightStatusListener {

    /**
     * Reloads the whole list each time the view attaches, before recording the screen view event.
     */
    override fun afterAttach() {
        updateFlights()
        analyticsManager.sendViewEvent("informacion favoritos")
    }

    /**
     * Rebuilds the list from scratch on each call. Booked segments come first, favourites are
     * appended unless already present, the date window filter is applied, and the result is sorted
     * by local departure time. Every kept entry is flagged as loading before the first redraw,
     * then one status request per entry is fired without waiting for replies.
     */
    fun updateFlights() {
        val flightsFromFavorites: List<FlightData> = userStorageService.getFlightsFromFavorites()
        val userBookings: List<FlightData> = getUserBookings()
        flightStatusState.apply {
            favoriteFlights = addCachedAndFavoriteFlights(userBookings, flightsFromFavorites)
                .filter {
                    // Keeps flights whose UTC departure date is between yesterday and two
                    // days from today, inclusive. For example, if today is day 100, days 99 to 102
                    // are kept. Whole dates are compared, so the year is taken into account.
                    !it.departureDate.dateUtc.toLocalDate().isBefore(DateTime.now(DateTimeZone.UTC).minusDays(1).toLocalDate()) && !it.departureDate.dateUtc.toLocalDate().isAfter(DateTime.now(
                        DateTimeZone.UTC
                    ).plusDays(2).toLocalDate())
                }
                .sortedBy { it.departureDate.dateLocal }
                .map {
                    // apply changes each object in place and returns it, so map yields the same
                    // instances with isLoading set to true. onFlightClick refuses to open a flight
                    // while this flag is still set.
                    it.apply {
                        isLoading = true
                    }
                }
            // Records when this refresh ran as epoch milliseconds. The zone of DateTime.now() does
            // not change the millis value.
            this.lastUpdated = DateTime.now().millis
        }
        // Draws the loading state before any request is made, so the list shows at once.
        updateView()
        // The list was assigned just above, so the first assertion holds. Each flight must also
        // have a carrier with a non-null iata, or the assertion throws and the flights after it
        // get no request.
        flightStatusState.favoriteFlights!!.forEach {
            // The query uses the local departure date. For example, a flight leaving at 23:30
            // local on day 10, which is already day 11 in UTC, is requested for day 10.
            flightStatusManager.getFlight(
                companyCode = it.carrier!!.iata!!,
                flightNumber = it.flightNumber,
                date = it.departureDate.dateLocal.toLocalDate(),
                listener = this
            )
        }
    }

    /**
     * Merges the lists so that cached (booked) entries win. A favourite is appended only if no
     * entry has the same numeric flight number, the same carrier IATA code (missing codes count as
     * empty strings and so match each other) and the same local day of year. Example: booked
     * "0345" and favourite "345" on the same day and carrier both parse to 345, so the favourite
     * is dropped. Flight numbers must parse as Int, or toInt throws.
     */
    private fun addCachedAndFavoriteFlights(
        cachedFlights: List<FlightData>,
        favouriteFlights: List<FlightData>
    ): List<FlightData> = cachedFlights.toMutableList().apply {
        // any runs on the list being built, so two identical favourites also collapse into one.
        favouriteFlights.forEach { mmbFlight ->
            if (!any {
                    it.flightNumber.toInt() == mmbFlight.flightNumber.toInt() && ((it.carrier?.iata
                        ?: "") == (mmbFlight.carrier?.iata ?: "")) && it.departureDate.dateLocal.dayOfYear == mmbFlight.departureDate.dateLocal.dayOfYear
                }) {
                add(mmbFlight)
            }
        }
    }

    /**
     * Sets detailedFlight even when the flight is still loading, but only navigates once its
     * status has arrived. An unknown id sets detailedFlight to null and does nothing else.
     */
    fun onFlightClick(flightId: String) {
        flightStatusState.detailedFlight = flightStatusState.favoriteFlights?.find { it.flightId.toString() == flightId }
        if (flightStatusState.detailedFlight != null && !flightStatusState.detailedFlight!!.isLoading) {
            view?.navigateToFlightDetail()
        }
    }

    /**
     * Rebuilds the whole view model on each call. Nothing happens when no view is attached.
     */
    fun updateView() {
        view?.update(favoritesViewModelBuilder.build())
    }

    /**
     * Returning to the screen reloads the list and requests every status again instead of reusing
     * earlier results.
     */
    override fun afterReattach() {
        super.afterReattach()
        updateFlights()
    }

    /**
     * Only the first status in the response is used. It replaces each entry that matches in one of
     * two ways. The first is the same numeric flight number, local day of year and both airport
     * IATA codes. The second is a flight number string equal to the response's shared number on
     * the same local day.
     */
    override fun onGetFlightStatusSuccess(flightStatusResponse: GetFlightStatusResponse) {
        // An empty response leaves every entry, including its loading flag, as it was, and does
        // not redraw.
        if (flightStatusResponse.flightStatuses.isEmpty())
            return

        // map builds a new list each time. Replies can arrive in any order, and each one patches
        // only the entries it matches, leaving the rest untouched.
        flightStatusState.favoriteFlights = flightStatusState.favoriteFlights?.map { favoriteFlight ->
            val flightStatusResponseFirst = flightStatusResponse.flightStatuses.first()
            // If several entries match, all of them are replaced by the same response object.
            return@map if (
                (favoriteFlight.flightNumber.toInt() == flightStatusResponseFirst.flightNumber.toInt() &&
                        favoriteFlight.departureDate.dateLocal.dayOfYear == flightStatusResponseFirst.departureDate.dateLocal.dayOfYear &&
                        favoriteFlight.departureAirport?.iataCode == flightStatusResponseFirst.departureAirport?.iataCode &&
                        favoriteFlight.arrivalAirport?.iataCode == flightStatusResponseFirst.arrivalAirport?.iataCode) ||
                (favoriteFlight.flightNumber == flightStatusResponseFirst.getDisplaySharedFlightNumber(false) &&
                        favoriteFlight.departureDate.dateLocal.dayOfYear == flightStatusResponseFirst.departureDate.dateLocal.dayOfYear)
            ) {
                // Clearing the flag makes the row openable in onFlightClick. Copying the
                // reservation info keeps navigateToReserveDetail working after the entry is
                // swapped for the response.
                flightStatusResponseFirst.isLoading = false
                flightStatusResponseFirst.reservationInfo = favoriteFlight.reservationInfo
                flightStatusResponseFirst
            } else {
                favoriteFlight
            }
        }
        updateView()
    }

    override fun onGetFlightStatusFailed() {
    }

    /**
     * Blocks the calling thread until the use case returns, then turns each segment of each saved
     * order into a FlightData. A result with no data yields an empty list. Built entries have
     * flightId -1, LOADING status and all operational times null. Because every booked entry
     * shares id -1, an id lookup for "-1" returns the first of them.
     */
    private fun getUserBookings(): List<FlightData> {
        return runBlocking {
            return@runBlocking getPendingFlownSavedOrdersUseCase.execute(Unit).getDataOrNull()
                ?.flatMap { order ->
                    order.order.getAllSegments().mapNotNull {
                        // Only segments with a flight number and both times are converted. The
                        // rest map to null, and mapNotNull drops them.
                        if (it.flight?.flightNumber() != null && it.departureTime != null && it.arrivalTime != null) {
                            // The local and UTC dates are both taken from the same converted time.
                            // The UTC window filter in updateFlights and the local sort therefore
                            // see the same value for booked entries.
                            FlightData(
                                flightId = -1,
                                flightNumber = it.flight?.flightNumber()?.number ?: "",
                                departureDate = FlightDate(
                                    dateLocal = it.departureTime.toJodaDateTime()!!,
                                    dateUtc = it.departureTime.toJodaDateTime()!!
                                ),
                                arrivalDate = FlightDate(
                                    dateLocal = it.arrivalTime.toJodaDateTime()!!,
                                    dateUtc = it.arrivalTime.toJodaDateTime()!!
                                ),
                                status = FlightStatus.LOADING,
                                operationalTimes = FlightTimes(
                                    scheduledGateArrival = null,
                                    estimatedGateArrival = null,
                                    actualGateArrival = null,
                                    scheduledGateDeparture = null,
                                    estimatedGateDeparture = null,
                                    actualGateDeparture = null,
                                    publishedArrival = null,
                                    estimatedRunwayArrival = null,
                                    actualRunwayArrival = null,
                                    publishedDeparture = null,
                                    estimatedRunwayDeparture = null,
                                    actualRunawyDeparture = null
                                ),
                                carrier = FlightCarrier(
                                    it.flight?.flightNumber()?.company?.code ?: "",
                                    it.flight?.flightNumber()?.company?.description ?: ""
                                ),
                                departureAirport = FlightAirport(
                                    null, null, null, null, true, null, null,
                                    it.departure.code, null, null, null, null, null, null, null, 1
                                ),
                                arrivalAirport = FlightAirport(
                                    null, null, null, null, true, null, null,
                                    it.arrival.code, null, null, null, null, null, null, null, 1
                                ),
                                reservationInfo = LocatorAndSurname(
                                    locator = order.locator,
                                    surname = order.surname
                                )
                            )
                        } else null
                    }
                } ?: emptyList()
        }
    }

    /**
     * Finds the flight by id and opens the booking screen only if it has reservation info. In this
     * class that info is set on entries built from saved orders and copied across status updates.
     * Without it, only detailedFlight changes.
     */
    fun navigateToReserveDetail(flightId: String) {
        flightStatusState.detailedFlight = flightStatusState.favoriteFlights?.find { it.flightId.toString() == flightId }
        flightStatusState.detailedFlight?.reservationInfo?.let {
            view?.navigateToMMB(it)
        }
    }

    /**
     * Removes the flight from persistent storage only. The in-memory list and the view keep it
     * until the next updateFlights.
     */
    fun removeCachedFlight(flightId: String) {
        userStorageService.removeFlightFromFavorites(flightId = flightId)
    }

    /**
     * An unknown id does nothing. Otherwise the short messaging text is built and handed to the
     * view.
     */
    fun onShareForMessagingClick(flightId: String) {
        flightStatusState.favoriteFlights?.find { it.flightId.toString() == flightId }?.let {
            view?.launchShareForMessaging(sharingText = createMessagingShareText(it))
        }
    }

    /**
     * Each replace swaps every occurrence of its placeholder. Estimated departure and arrival are
     * shown here without a zone suffix, unlike the scheduled departure.
     */
    private fun createMessagingShareText(model: FlightData): String {
        val localScheduledDateTime = model.departureDate.dateLocal

        // toInt truncates toward zero, so an offset of 5.5 shows as "UTC+5" and -3.5 as "UTC-3". A
        // missing airport or offset gives "UTC+0".
        val departureGtmHours = (model.departureAirport?.utcOffsetHours ?: 0.0).toInt()
        // Negative numbers already carry their minus sign, so only zero and positive values need
        // the added "+".
        val departureGtmTime = if (departureGtmHours >= 0) "UTC+$departureGtmHours" else "UTC$departureGtmHours"

        // The link carries the display flight number and the day, month and year of the local
        // scheduled departure, each formatted by DateUtils, followed by fixed query parameters.
        val flightUrl = "${localizationUtils.get(stringRes = R.string.url_flight_status)}?flightNumber=${model.displayFlightNumber}&BEGIN_DAY_01=${dateUtils.getDayShareLinkField(localScheduledDateTime)}&BEGIN_MONTH_01=${dateUtils.getMonthShareLinkField(localScheduledDateTime)}&BEGIN_YEAR_01=${dateUtils.getYearShareLinkField(localScheduledDateTime)}&isi=434825954&apn=com.quanorex.android&isi=434825954&ibi=mobi.iberia"

        val flightNumber = model.flightNumber
        // When the shared number is non-empty, both numbers are joined with a vertical bar and a
        // fixed label. Otherwise the plain flight number is used.
        val sharedFlightNumber = model.getDisplaySharedFlightNumber(false)
                .let { if (it.isNotEmpty()) "$flightNumber | Iberia $it" else flightNumber }

        return localizationUtils.get(stringRes = R.string.label_share_messaging_template)
            .replace(oldValue = "{{company}}", newValue = (model.carrier?.name ?: ""))
            .replace(oldValue = "{{flightNumber}}", newValue = sharedFlightNumber)
            .replace(oldValue = "{{departureCode}}", newValue = model.departureAirport?.iataCode ?: "N/A")
            .replace(oldValue = "{{arrivalCode}}", newValue = model.arrivalAirport?.iataCode ?: "N/A")
            .replace(oldValue = "{{departureDate}}", newValue = "${localScheduledDateTime.dayOfMonth}/${localScheduledDateTime.monthOfYear}")
            .replace(oldValue = "{{scheduledDeparture}}", newValue = "${dateUtils.getHourFromDate(localScheduledDateTime)} $departureGtmTime")
            .replace(oldValue = "{{estimatedDeparture}}", newValue = "${dateUtils.getHourFromDate(model.getDepartureLastTime())}")
            .replace(oldValue = "{{estimatedArrival}}", newValue = "${dateUtils.getHourFromDate(model.getArrivalLastTime())}")
            .replace(oldValue = "{{url}}", newValue = flightUrl)
    }

    /**
     * Returns the latest known arrival: estimated gate arrival if present, else scheduled gate
     * arrival, else the planned arrival date. The utc flag picks UTC or local fields. Entries from
     * getUserBookings have all operational times null, so they get the planned date.
     */
    private fun FlightData.getArrivalLastTime(utc: Boolean = false): DateTime {
        return if (utc) {
            this.operationalTimes.estimatedGateArrival?.dateUtc
                ?: this.operationalTimes.scheduledGateArrival?.dateUtc
                ?: this.arrivalDate.dateUtc
        } else {
            this.operationalTimes.estimatedGateArrival?.dateLocal
                ?: this.operationalTimes.scheduledGateArrival?.dateLocal
                ?: this.arrivalDate.dateLocal
        }
    }

    /**
     * Uses the same fallback chain as getArrivalLastTime, applied to departure fields.
     */
    private fun FlightData.getDepartureLastTime(utc: Boolean = false): DateTime {
        return if (utc) {
            this.operationalTimes.estimatedGateDeparture?.dateUtc
                ?: this.operationalTimes.scheduledGateDeparture?.dateUtc
                ?: this.departureDate.dateUtc
        } else {
            this.operationalTimes.estimatedGateDeparture?.dateLocal
                ?: this.operationalTimes.scheduledGateDeparture?.dateLocal
                ?: this.departureDate.dateLocal
        }
    }

    /**
     * An unknown id does nothing. Otherwise the longer email text is built and handed to the view.
     */
    fun onShareForEmailClick(flightId: String) {
        flightStatusState.favoriteFlights?.find { it.flightId.toString() == flightId }?.let {
            view?.launchShareForEmail(sharingText = createEmailShareText(it))
        }
    }

    /**
     * Fills the longer template. Both estimated times carry their own airport's offset. Missing
     * terminals, gate and baggage show "--", and missing airport codes show "N/A".
     */
    private fun createEmailShareText(model: FlightData): String {
        val localScheduledDepartureDateTime = model.departureDate.dateLocal
        val localScheduledArrivalDateTime = model.arrivalDate.dateLocal

        // Each airport's offset is truncated and given a sign separately, using the same rule as
        // in createMessagingShareText.
        val departureGtmHours = (model.departureAirport?.utcOffsetHours ?: 0.0).toInt()
        val arrivalGtmHours = (model.arrivalAirport?.utcOffsetHours ?: 0.0).toInt()
        val departureGtmTime = if (departureGtmHours >= 0) "UTC+$departureGtmHours" else "UTC$departureGtmHours"
        val arrivalGtmTime = if (arrivalGtmHours >= 0) "UTC+$arrivalGtmHours" else "UTC$arrivalGtmHours"

        val flightUrl = "${localizationUtils.get(stringRes = R.string.url_flight_status)}?flightNumber=${model.displayFlightNumber}&BEGIN_DAY_01=${dateUtils.getDayShareLinkField(localScheduledDepartureDateTime)}&BEGIN_MONTH_01=${dateUtils.getMonthShareLinkField(localScheduledDepartureDateTime)}&BEGIN_YEAR_01=${dateUtils.getYearShareLinkField(localScheduledDepartureDateTime)}&isi=434825954&apn=com.quanorex.android&isi=434825954&ibi=mobi.iberia"

        val flightNumber = model.flightNumber
        val sharedFlightNumber = model.getDisplaySharedFlightNumber(false)
                .let { if (it.isNotEmpty()) "$flightNumber | Iberia $it" else flightNumber }

        return localizationUtils.get(stringRes = R.string.label_share_template)
            .replace(oldValue = "{{company}}", newValue = (model.carrier?.name ?: ""))
            .replace(oldValue = "{{flightNumber}}", newValue = sharedFlightNumber)
            .replace(oldValue = "{{departureDate}}", newValue = dateUtils.getDateWithDayAtStartAndFullMonthAndYear(localScheduledDepartureDateTime))
            .replace(oldValue = "{{arrivalDate}}", newValue = dateUtils.getDateWithDayAtStartAndFullMonthAndYear(localScheduledArrivalDateTime))
            .replace(oldValue = "{{departureAirport}}", newValue = model.departureAirport?.iataCode ?: "N/A")
            .replace(oldValue = "{{scheduledDeparture}}", newValue = "${dateUtils.getHourFromDate(localScheduledDepartureDateTime)} $departureGtmTime")
            .replace(oldValue = "{{estimatedDeparture}}", newValue = "${dateUtils.getHourFromDate(model.getDepartureLastTime())} $departureGtmTime")
            .replace(oldValue = "{{departureTerminal}}", newValue = model.airportResources?.departureTerminal ?: "--")
            .replace(oldValue = "{{departureGate}}", newValue = model.airportResources?.departureGate ?: "--")
            .replace(oldValue = "{{arrivalAirport}}", newValue = model.arrivalAirport?.iataCode ?: "N/A")
            .replace(oldValue = "{{arrivalTime}}", newValue = dateUtils.getDateWithDayAtStartAndFullMonthAndYear(localScheduledArrivalDateTime))
            .replace(oldValue = "{{estimatedArrival}}", newValue = "${dateUtils.getHourFromDate(model.getArrivalLastTime())} $arrivalGtmTime")
            .replace(oldValue = "{{arrivalTerminal}}", newValue = model.airportResources?.arrivalTerminal ?: "--")
            .replace(oldValue = "{{baggageClaim}}", newValue = model.airportResources?.baggage ?: "--")
            .replace(oldValue = "{{url}}", newValue = flightUrl)
    }

    /**
     * Returns true in every case, whatever FlightStatusState holds.
     */
    override fun hasRequiredState(): Boolean = true
}
