/*
 * Drives the route search form. It keeps the chosen departure, arrival, airline and date in a
 * RoutePresenterState, revalidates them on each change and sends a rebuilt view model to the view.
 * Airport pickers first load the airport list through FlightStatusManager and store it in the
 * shared FlightStatusState before the picker opens; the airline picker opens at once. A search
 * runs only when all four fields are set. A non-empty result is stored with a timestamp before the
 * view moves to results.
 */
package com.quanorex.flightStatus.route.logic

import com.quanorex.android.R
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BaseFragmentPresenter
import com.quanorex.flightStatus.common.logic.FlightStatusState
import com.quanorex.flightStatus.common.net.FlightStatusManager
import com.quanorex.flightStatus.common.net.listener.GetAirportsListener
import com.quanorex.flightStatus.common.net.listener.GetFlightStatusListener
import com.quanorex.flightStatus.common.net.response.GetAirportsResponse
import com.quanorex.flightStatus.common.net.response.GetFlightStatusResponse
import com.quanorex.flightStatus.route.logic.viewmodel.RouteViewModelBuilder
import com.quanorex.flightStatus.route.ui.RouteViewController
import org.joda.time.DateTime
import org.joda.time.LocalDate
import javax.inject.Inject

class RoutePresenter @Inject constructor(
    private val flightStatusManager: FlightStatusManager,
    private val flightStatusState: FlightStatusState,
    private val routeViewModelBuilder: RouteViewModelBuilder,
    private val routeValidator: RouteValidator,
    val iBAnalyticsManager: IBAnalyticsManager
) : BaseFragmentPresenter<RouteViewController>(),
    GetAirportsListener,
    GetFlightStatusListener {
    /**
     * Created fresh in afterAttach; it is lateinit, so any handler that runs before attach throws.
     */
    lateinit var presenterState: RoutePresenterState
    /**
     * Records which picker was requested while airports load, so onGetAirportsSuccess knows what
     * to open; null until a picker is asked for.
     */
    private var showPicker: RouteViewController.Id? = null

    override fun afterAttach() {
        // Each attach resets the form to empty fields with today's date.
        presenterState = RoutePresenterState.init()
        updateView()
        iBAnalyticsManager.sendViewEvent("informacion ruta")
    }

    /**
     * value is cast by field: String for departure, arrival and company, LocalDate for date; a
     * null or mistyped value throws.
     */
    fun onFieldUpdated(id: RouteViewController.Id, value: Any?) {
        when (id) {
            RouteViewController.Id.ARRIVAL -> presenterState.arrival = value as String
            RouteViewController.Id.COMPANY -> {
                presenterState.company = value as String
                iBAnalyticsManager.sendViewEvent("seleccion aerolinea")
            }
            RouteViewController.Id.DATE -> presenterState.date = value as LocalDate
            RouteViewController.Id.DEPARTURE -> presenterState.departure = value as String
        }

        updateView()
    }

    /**
     * Validation runs on every refresh so the view model reflects the current field state; when no
     * view is attached, nothing is rendered.
     */
    fun updateView() {
        val validation = routeValidator.validate(presenterState = presenterState)
        view?.update(model = routeViewModelBuilder.build(presenterState = presenterState, validation = validation))
    }

    fun onSearchClick() {
        // isDirty is set on the first search attempt and never cleared here; it reaches the view
        // model builder inside the state.
        presenterState.isDirty = true

        // This check is what makes the !! below hold, because it fails if any field is null; for
        // example, with company still null, no request is made and only the refresh runs.
        if (routeValidator.validate(presenterState = presenterState).isValid) {
            showLoading()
            flightStatusManager.getRoute(
                departure = presenterState.departure!!,
                arrival = presenterState.arrival!!,
                companyCode = presenterState.company!!,
                date = presenterState.date!!,
                listener = this
            )
        }

        updateView()
    }

    /**
     * Airports are fetched on every picker request, not cached here; the picker opens later in
     * onGetAirportsSuccess.
     */
    fun retrieveAirportList(pickerId: RouteViewController.Id) {
        showLoading()
        showPicker = pickerId
        flightStatusManager.getAirports(listener = this)
    }

    /**
     * No network call is made: the picker id is recorded, the view refreshed and the picker shown
     * straight away.
     */
    fun retrieveCompanies(pickerId: RouteViewController.Id) {
        showLoading()
        showPicker = pickerId
        hideLoading()
        updateView()
        view?.showPicker(pickerId = showPicker!!)
    }

    override fun onGetAirportsSuccess(airportsResponse: GetAirportsResponse) {
        flightStatusState.airportsResponse = airportsResponse
        hideLoading()
        updateView()
        // Only airport pickers open here; if a company picker was recorded, the load just
        // refreshes the view.
        when (showPicker) {
            RouteViewController.Id.ARRIVAL,
            RouteViewController.Id.DEPARTURE -> view?.showPicker(pickerId = showPicker!!)
            else -> Unit
        }
    }

    override fun onGetAirportsFailed() {
        showError()
        updateView()
    }

    override fun onGetFlightStatusSuccess(flightStatusResponse: GetFlightStatusResponse) {
        // An empty list counts as no results: the view shows a message and the shared state keeps
        // its previous response.
        if (flightStatusResponse.flightStatuses.isEmpty()) {
            view?.showError(R.string.label_no_results_found)
        } else {
            flightStatusState.routeResponse = flightStatusResponse
            // The fetch time is stored next to the response as epoch milliseconds.
            flightStatusState.lastUpdated = DateTime.now().millis

            hideLoading()
            view?.navigateToResults()
        }
    }

    override fun onGetFlightStatusFailed() {
        showError()
    }

    /**
     * Redraws from the kept state when the view returns; unlike afterAttach, the state is not
     * reset.
     */
    override fun afterReattach() {
        super.afterReattach()
        updateView()
    }

    /**
     * No prior state is required, because the presenter builds its own in afterAttach.
     */
    override fun hasRequiredState(): Boolean {
        return true
    }
}
