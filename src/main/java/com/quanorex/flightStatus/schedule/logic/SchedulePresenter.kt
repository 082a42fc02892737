/*
 * Drives the flight schedule screen. On attach it restores the last chosen airport from the disk
 * cache, requests departures, renders the screen and starts a repeating re-render timer. User
 * actions (picking an airport, switching tabs, toggling the sort, clicking a row) change the
 * shared SchedulePresenterState. When data must be reloaded, onRefresh clears the rows, sets
 * isLoading and calls the manager, and the listener callbacks later fill the rows, clear isLoading
 * and render again. The airport list is fetched lazily into the shared FlightStatusState and
 * reused after that. presenterState is only created in afterAttach, so every other method relies
 * on afterAttach having run first.
 */
package com.quanorex.flightStatus.schedule.logic

import android.os.Handler
import com.quanorex.common.picker.PickerForAirportActivity
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.models.PickerForAirportSelectable
import com.quanorex.core.presenters.BaseFragmentPresenter
import com.quanorex.core.storage.DiskCacheService
import com.quanorex.flightStatus.common.logic.FlightStatusState
import com.quanorex.flightStatus.common.net.FlightStatusManager
import com.quanorex.flightStatus.common.net.listener.GetAirportsListener
import com.quanorex.flightStatus.common.net.listener.GetScheduleListener
import com.quanorex.flightStatus.common.net.response.FlightAirport
import com.quanorex.flightStatus.common.net.response.GetAirportsResponse
import com.quanorex.flightStatus.common.net.response.GetFlightStatusResponse
import com.quanorex.flightStatus.schedule.logic.viewmodel.ScheduleViewModelBuilder
import com.quanorex.flightStatus.schedule.ui.ScheduleViewController
import com.quanorex.flightStatus.schedule.ui.ScheduleViewController.Id.AIRPORT
import com.quanorex.flightStatus.schedule.ui.ScheduleViewController.Id.ARRIVALS
import com.quanorex.flightStatus.schedule.ui.ScheduleViewController.Id.DEPARTURES
import com.quanorex.flightStatus.schedule.ui.ScheduleViewController.Id.TIME_SORT
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Period

class SchedulePresenter @Inject constructor(
    private val flightStatusState: FlightStatusState,
    private val flightStatusManager: FlightStatusManager,
    private val scheduleViewModelBuilder: ScheduleViewModelBuilder,
    private val cacheService: DiskCacheService,
    private val IBAnalyticsManager: IBAnalyticsManager
): BaseFragmentPresenter<ScheduleViewController>(), GetScheduleListener, GetAirportsListener {

    companion object {
        /**
         * Key for the chosen airport. afterAttach reads it, and an airport pick writes it with a
         * two-week lifetime.
         */
        const val FLIGHT_STICKY_HEADER_CACHE_KEY = "FLIGHT_STATUS_SCHEDULE_AIRPORT_CACHE_KEY"
        const val TIME_REFRESH_MS = 30000L //30 seconds
    }

    /**
     * Created in afterAttach from the cached airport. Accessing it earlier throws because it is
     * lateinit.
     */
    private lateinit var presenterState : SchedulePresenterState

    /**
     * Keeps the handler of the pending timer tick so updateTimer can cancel that tick before
     * scheduling the next one.
     */
    private var timerHandler: Handler? = null

    override fun afterAttach() {
        super.afterAttach()
        val cachedAirport = cacheService.get(FLIGHT_STICKY_HEADER_CACHE_KEY, FlightAirport::class.java)
        presenterState = SchedulePresenterState.init(cachedAirport)
        // The first load is always departures, matching the tab set by init, and isLoading is
        // already true from init. An airport with no iataCode is requested with an empty code.
        flightStatusManager.getScheduleDepartures(presenterState.airport.iataCode ?: "", this)
        updateView()
        IBAnalyticsManager.sendViewEvent("informacion horario")
        updateTimer()
    }

    fun onFieldUpdated(id: ScheduleViewController.Id, value: Any?) {
        when (id) {
            AIRPORT -> {
                // Reselecting the same airport, or changing airport while a request is in flight,
                // is ignored, so this branch never starts a second schedule request.
                if (presenterState.airport.iataCode != value && !presenterState.isLoading) {
                    // Resolves the picked code to the full airport object from the shared list
                    // that onAirportPickerClick loads.
                    presenterState.airport = (flightStatusState.airportsResponse?.airports?.find { it.iataCode == value })!!
                    // Persisted so the next afterAttach starts on this airport instead of the
                    // default.
                    cacheService.put(FLIGHT_STICKY_HEADER_CACHE_KEY, presenterState.airport, Period.weeks(2))
                    onRefresh()
                }
            }
            DEPARTURES -> {
                if(presenterState.selectedTab != DEPARTURES) {
                    if(!presenterState.isLoading) {
                        presenterState.selectedTab = DEPARTURES
                        onRefresh()
                    }
                }
            }
            ARRIVALS -> {
                if(presenterState.selectedTab != ARRIVALS) {
                    if(!presenterState.isLoading) {
                        presenterState.selectedTab = ARRIVALS
                        onRefresh()
                    }
                }
            }
            TIME_SORT -> {
                // Only the flag flips and no request is made. The change reaches the screen
                // through updateView below.
                presenterState.sortedDesc = !presenterState.sortedDesc
            }
        }

        // Runs for every id, so even ignored clicks re-render the current state.
        updateView()
    }

    fun onAirportPickerClick() {
        if(!presenterState.isLoading) {
            // The first click shows loading and fetches the list. onGetAirportsSuccess stores it
            // and calls this method again, which then takes the else branch.
            if(flightStatusState.airportsResponse == null) {
                showLoading()
                flightStatusManager.getAirports(this)
            } else {
                // The picker reads its items from this static field, so the field is filled before
                // showAirportPicker is called.
                PickerForAirportActivity.list = flightStatusState.airportsResponse?.airports?.map {
                    PickerForAirportSelectable(
                        it.iataCode ?: "",
                        it,
                        it.name!!,
                        null,
                        it.iataCode ?: "",
                        "${it.city} - ${it.countryName!!}"
                    )
                }
                view?.showAirportPicker()
            }
        }
    }

    fun onRefresh() {
        // isLoading is set before the request so field updates are blocked until a callback clears
        // it. Both lists are emptied so neither tab shows old rows.
        presenterState.isLoading = true
        presenterState.departureRows = emptyList()
        presenterState.arrivalRows = emptyList()
        if(presenterState.selectedTab == DEPARTURES)
            flightStatusManager.getScheduleDepartures(presenterState.airport.iataCode ?: "", this)
        else
            flightStatusManager.getScheduleArrivals(presenterState.airport.iataCode ?: "", this)
        updateView()
    }

    fun updateView() {
        // Every render rebuilds the whole view model from presenterState rather than patching the
        // view.
        view?.update(scheduleViewModelBuilder.build(presenterState))
    }

    fun updateTimer() {
        //update the view every 30 seconds while it is attached
        timerHandler?.removeCallbacksAndMessages(null)
        // Handler() with no arguments posts to the looper of the calling thread.
        timerHandler = Handler()
        timerHandler?.postDelayed({
            // Each tick re-renders and schedules the next one only while a view is attached. Once
            // the view is null the chain stops.
            view?.let {
                updateView()
                updateTimer()
            }
        },
            TIME_REFRESH_MS
        )
    }

    fun onRowClick(flightId: String) {
        // Searches only the current tab's rows. If no flightId matches, detailedFlight becomes
        // null.
        var list = if(presenterState.selectedTab == DEPARTURES) presenterState.departureRows else presenterState.arrivalRows
        flightStatusState.detailedFlight = list.find { it.flightId.toString() == flightId }
        view?.navigateToFlightDetail()
    }

    override fun onGetScheduleDeparturesSuccess(scheduleResponse: GetFlightStatusResponse) {
        presenterState.isLoading = false
        presenterState.departureRows = scheduleResponse.flightStatuses
        // Records the response time as epoch milliseconds in the shared state.
        flightStatusState.lastUpdated = DateTime.now().millis
        updateView()
    }

    override fun onGetScheduleArrivalsSuccess(scheduleResponse: GetFlightStatusResponse) {
        presenterState.isLoading = false
        presenterState.arrivalRows = scheduleResponse.flightStatuses
        flightStatusState.lastUpdated = DateTime.now().millis
        updateView()
    }

    override fun onGetScheduleFailed() {
        // Clearing isLoading re-enables airport and tab changes, so the user can retry.
        presenterState.isLoading = false
        showError()
        updateView()
    }

    override fun onGetAirportsSuccess(airportsResponse: GetAirportsResponse) {
        flightStatusState.airportsResponse = airportsResponse
        hideLoading()
        onAirportPickerClick()
    }

    override fun onGetAirportsFailed() {
        showError()
    }

    /**
     * Always true, so the presenter never reports missing state.
     */
    override fun hasRequiredState(): Boolean = true
}
