/*
 * Drives the flight detail screen from the flight held in flightStatusState.detailedFlight. Each
 * render builds a view model with DetailViewModelBuilder and the current favorite flag, then hands
 * it to the attached view. After attach, a Handler runnable re-renders every 30 seconds and
 * re-posts itself while a view is attached. onRefresh asks FlightStatusManager for fresh data, and
 * the listener callbacks either replace the stored flight or show an error. The share actions fill
 * localized templates with view-model fields, UTC offsets and a link.
 */
package com.quanorex.flightStatus.detail.logic

import android.os.Handler
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.DateUtils
import com.quanorex.flightStatus.common.logic.FlightStatusState
import com.quanorex.flightStatus.common.net.FlightStatusManager
import com.quanorex.flightStatus.common.net.listener.GetFlightStatusListener
import com.quanorex.flightStatus.common.net.response.GetFlightStatusResponse
import com.quanorex.flightStatus.detail.logic.viewmodel.DetailViewModelBuilder
import com.quanorex.flightStatus.detail.ui.DetailViewController
import javax.inject.Inject
import org.joda.time.DateTime

class DetailPresenter @Inject constructor(
    val detailViewModelBuilder: DetailViewModelBuilder,
    val flightStatusState: FlightStatusState,
    val flightStatusManager: FlightStatusManager,
    val userStorageService: UserStorageService,
    private val IBAnalyticsManager: IBAnalyticsManager,
    val localizationUtils: LocalizationUtils,

    val dateUtils: DateUtils
) : BasePresenter<DetailViewController>(), GetFlightStatusListener {

    /**
     * Renders at once, logs the screen view, then starts the 30-second refresh cycle.
     */
    override fun afterAttach() {
        super.afterAttach()
        updateView()
        IBAnalyticsManager.sendViewEvent("detalle vuelo")
        updateTimer()
    }



    fun updateView() {
        view?.update(detailViewModelBuilder.build(favoriteActivated))
    }


    private var timerHandler: Handler? = null

    /**
     * Once the view is gone the runnable neither renders nor re-posts, so the cycle ends there.
     */
    private val timerRunnable = Runnable {
        if (view != null) {
            updateView()
            updateTimer()
        }
    }

    // Refreshes the view every 30 seconds while a view is attached
    fun updateTimer() {
        // Removing the pending runnable first keeps at most one refresh queued, even if
        // updateTimer is called while a cycle is already running.
        timerHandler?.removeCallbacks(timerRunnable)
        // The no-argument Handler binds to the calling thread's Looper, so the runnable later runs
        // on the same thread that called updateTimer.
        val handler = Handler()
        timerHandler = handler
        // 30 * 1000 ms is 30 seconds.
        handler.postDelayed(timerRunnable, 30 * 1000)

    }

    /**
     * Read from storage once, at construction. After that only toggleFavorite changes it, and
     * every build receives this value.
     */
    private var favoriteActivated = userStorageService.isFlightOnFavorites(flightStatusState.detailedFlight)

    /**
     * Flips the flag and mirrors it to storage: false to true adds the flight, and true to false
     * removes it. It then re-renders so the view shows the new state.
     */
    fun toggleFavorite() {
        favoriteActivated = !favoriteActivated
        if (favoriteActivated) {
            userStorageService.addFlightOnFavorites(flightStatusState.detailedFlight)
        } else {
            userStorageService.removeFlightFromFavorites(flightStatusState.detailedFlight)
        }
        updateView()
    }



    /**
     * Inside apply, unqualified names such as departureAirportCode and departureLastTime resolve
     * to the freshly built view model.
     */
    fun onShareForMessagingClick() {
        detailViewModelBuilder.build(favoriteActivated).apply {
            val departureDate = flightStatusState.detailedFlight?.departureDate?.dateLocal
            val departureUtcOffset =
                flightStatusState.detailedFlight?.departureAirport?.utcOffsetHours?.toInt() ?: 0
            val arrivalUtcOffset =
                flightStatusState.detailedFlight?.arrivalAirport?.utcOffsetHours?.toInt() ?: 0
            // A missing airport or offset counts as 0 and prints as UTC+0. Negative values carry
            // their own minus sign, e.g. -3 gives UTC-3, so only values of zero or more get a '+'.
            val departureUtc =
                if (departureUtcOffset >= 0) "UTC+$departureUtcOffset" else "UTC$departureUtcOffset"
            val arrivalUtc =
                if (arrivalUtcOffset >= 0) "UTC+$arrivalUtcOffset" else "UTC$arrivalUtcOffset"

            // The day, month and year fields all come from DateUtils using the departure local
            // date, and a null date is passed to them as is.
            val link = localizationUtils.get(R.string.url_flight_status) + "?" +
                    "flightNumber=${flightNumber}&" +
                    "BEGIN_DAY_01=${dateUtils.getDayShareLinkField(departureDate)}&" +
                    "BEGIN_MONTH_01=${dateUtils.getMonthShareLinkField(departureDate)}&" +
                    "BEGIN_YEAR_01=${dateUtils.getYearShareLinkField(departureDate)}" +
                    "&isi=APP_STORE_ID&apn=com.quanorex.android&isi=APP_STORE_ID&ibi=mobi.iberia"


            // A null shared number becomes an empty string, and then the flight number is sent
            // alone. Otherwise a " | " suffix carrying the shared number is appended.
            val flightTemp = flightStatusState.detailedFlight?.getDisplaySharedFlightNumber(false) ?: ""
            // From here on, flightNumber means this local. The link above was built with the view
            // model's flightNumber.
            val flightNumber = flightStatusState.detailedFlight!!.flightNumber + (if(flightTemp.isNotEmpty()) {
                " | Iberia ${flightTemp}"
            } else {
                ""
            })

            // String.replace swaps every occurrence of each placeholder, and a placeholder the
            // template lacks is skipped without error. The departure date goes in as unpadded
            // day/month, e.g. 5 March gives 5/3, and a null date gives "-".
            val message =
                localizationUtils.get(R.string.label_share_messaging_template).replace(
                    "{{company}}",
                    flightStatusState.detailedFlight!!.carrier?.name ?: ""
                )
                    .replace(
                        "{{flightNumber}}",
                        flightNumber
                    )
                    .replace("{{departureCode}}", departureAirportCode)
                    .replace("{{arrivalCode}}", arrivalAirportCode)

                    .replace(
                        "{{departureDate}}", departureDate?.let {
                            "${it.dayOfMonth}/${it.monthOfYear}"
                        } ?: "-"
                    )
                    .replace("{{scheduledDeparture}}", "${dateUtils.getHourFromDate(departureDate)} $departureUtc")
                    .replace("{{estimatedDeparture}}", departureLastTime)
                    .replace("{{estimatedArrival}}", "${arrivalLastTime} $arrivalUtc")
                    .replace("{{url}}", link)

            view?.launchShareForMessaging(message)
        }
    }

    /**
     * Uses the same data as the messaging share but fills the email template, which also takes
     * full dates, terminals, gate and baggage belt. Here a null detailedFlight throws at the
     * offset lines through !!.
     */
    fun onShareForEmailClick() {
        detailViewModelBuilder.build(favoriteActivated).apply {

            val departureDate = flightStatusState.detailedFlight?.departureDate?.dateLocal
            val arrivalDate = flightStatusState.detailedFlight?.arrivalDate?.dateLocal

            val departureUtcOffset = flightStatusState.detailedFlight!!.departureAirport?.utcOffsetHours?.toInt() ?: 0
            val arrivalUtcOffset = flightStatusState.detailedFlight!!.arrivalAirport?.utcOffsetHours?.toInt() ?: 0
            val departureUtc = if(departureUtcOffset >= 0) "UTC+$departureUtcOffset" else "UTC$departureUtcOffset"
            val arrivalUtc = if(arrivalUtcOffset >= 0) "UTC+$arrivalUtcOffset" else "UTC$arrivalUtcOffset"

            val link = localizationUtils.get(R.string.url_flight_status) + "?" +
                    "flightNumber=${flightNumber}&" +
                    "BEGIN_DAY_01=${dateUtils.getDayShareLinkField(departureDate)}&" +
                    "BEGIN_MONTH_01=${dateUtils.getMonthShareLinkField(departureDate)}&" +
                    "BEGIN_YEAR_01=${dateUtils.getYearShareLinkField(departureDate)}" +
                    "&isi=APP_STORE_ID&apn=com.quanorex.android&isi=APP_STORE_ID&ibi=mobi.iberia"

            val flightTemp = flightStatusState.detailedFlight?.getDisplaySharedFlightNumber(false) ?: ""
            val flightNumber = flightStatusState.detailedFlight!!.flightNumber + (if(flightTemp.isNotEmpty()) {
                " | Iberia ${flightTemp}"
            } else {
                ""
            })

            // Estimated departure and arrival get their own airport's UTC suffix, matching the
            // scheduled departure.
            val message =
                localizationUtils.get(R.string.label_share_template).replace("{{company}}", flightStatusState.detailedFlight!!.carrier?.name ?: "")
                    .replace(
                        "{{flightNumber}}",
                        flightNumber
                    )
                    .replace(
                        "{{departureDate}}",
                        dateUtils.getDateWithDayAtStartAndFullMonthAndYear(departureDate)
                    )
                    .replace("{{arrivalDate}}", dateUtils.getDateWithDayAtStartAndFullMonthAndYear(arrivalDate))
                    .replace("{{departureAirport}}", departureAirportCode)
                    .replace("{{scheduledDeparture}}", dateUtils.getHourFromDate(departureDate) + " " + departureUtc)
                    .replace("{{estimatedDeparture}}", departureLastTime + " " + departureUtc)
                    .replace("{{departureTerminal}}", departureTerminal)
                    .replace("{{departureGate}}", departureGate)
                    .replace("{{arrivalAirport}}", arrivalAirportCode)
                    .replace("{{arrivalTime}}", dateUtils.getDateWithDayAtStartAndFullMonthAndYear(arrivalDate))
                    .replace("{{estimatedArrival}}", arrivalLastTime + " " + arrivalUtc)
                    .replace("{{arrivalTerminal}}", arrivalTerminal)
                    .replace("{{baggageClaim}}", arrivalBaggageBelt)
                    .replace("{{url}}", link)

            view?.launchShareForEmail(message)
        }
    }

    fun onMMBClick() {
        // Throws through !! if detailedFlight or its reservationInfo is null.
        view?.navigateToMMB(flightStatusState.detailedFlight!!.reservationInfo!!)
    }

    /**
     * Requests the flight by carrier IATA code, flight number and local departure date. The
     * carrier and its iata must be non-null. The answer arrives at onGetFlightStatusSuccess or
     * onGetFlightStatusFailed on this presenter.
     */
    fun onRefresh() {
        flightStatusManager.getFlight(
            flightStatusState.detailedFlight!!.carrier!!.iata!!,
            flightStatusState.detailedFlight!!.flightNumber,
            flightStatusState.detailedFlight!!.departureDate.dateLocal.toLocalDate(),
            this@DetailPresenter
        )

    }

    /**
     * Unlike afterAttach, this only re-renders and does not call updateTimer.
     */
    override fun afterReattach() {
        super.afterReattach()
        updateView()
    }

    override fun hasRequiredState(): Boolean {
        return flightStatusState.detailedFlight != null
    }

    override fun onGetFlightStatusSuccess(flightStatusResponse: GetFlightStatusResponse) {
        // reservationInfo is captured before detailedFlight is replaced and copied onto the fresh
        // status. An empty response keeps the current detailedFlight.
        val reservationInfo = flightStatusState.detailedFlight!!.reservationInfo
        flightStatusState.detailedFlight = flightStatusResponse.flightStatuses.firstOrNull()?.let {
            it.reservationInfo = reservationInfo
            it
        } ?: flightStatusState.detailedFlight
        // Stamped even when the response was empty and the previous flight was kept.
        flightStatusState.lastUpdated = DateTime.now().millis
        // For a favorite, the fresh status is saved again so the stored copy follows it. This is
        // the same object just put in detailedFlight, already carrying reservationInfo.
        flightStatusResponse.flightStatuses.firstOrNull()?.apply {
            if (favoriteActivated) {
                userStorageService.addFlightOnFavorites(this)
            }
        }
        updateView()
    }


    /**
     * Notifies the view first, then shows the error through BasePresenter's showError.
     */
    override fun onGetFlightStatusFailed() {
        view?.onErrorRefresh()
        showError()
    }
}
