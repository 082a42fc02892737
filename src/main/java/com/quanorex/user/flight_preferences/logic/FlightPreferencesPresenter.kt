/*
 * Drives the travel preferences screen. On attach it loads the saved preferences into the shared
 * UserState, then loads the destination cities, and redraws through the view model builder. Diet,
 * seat and airport edits are written straight into UserState's response and saved through
 * UserManager. The old value is restored if a save fails. The city list is kept in presenterState
 * for redraws, including after reattach, while opening the airport picker fetches it again.
 * Opening the screen and each picker also sends an analytics view event.
 */
package com.quanorex.user.flight_preferences.logic

import com.quanorex.booking.search.logic.entities.City
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.models.PickerForAirportSelectable
import com.quanorex.core.models.PickerForDictionaryAirportSelectable
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.utils.Lists
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.flight_preferences.logic.viewModels.FligthPreferencesViewModelBuilder
import com.quanorex.user.flight_preferences.ui.FligthPreferencesViewController
import com.quanorex.user.preferred_airport.domain.AirportItem
import javax.inject.Inject

class FlightPreferencesPresenter @Inject constructor(
    private val userState: UserState,
    private val userManager: UserManager,
    private val fligthPreferencesViewModelBuilder: FligthPreferencesViewModelBuilder,
    private val commonsManager : CommonsManager,
    private val iBAnalyticsManager : IBAnalyticsManager
) : BasePresenter<FligthPreferencesViewController>() {

    /**
     * Destination cities from the last successful load. It stays empty until a load succeeds, so a
     * failed load redraws with whatever list was held before.
     */
    var presenterState: List<City> = emptyList()

    /**
     * Always true, because everything the screen needs is fetched after attach.
     */
    override fun hasRequiredState(): Boolean {
        return true
    }

    override fun afterAttach() {
        super.afterAttach()

        getTravelPrefs()
        iBAnalyticsManager.sendViewEvent("preferencias de viaje")
    }

    private fun updateView() {
        view?.update(fligthPreferencesViewModelBuilder.build(presenterState))
    }

    private fun getTravelPrefs() {
        showLoading()

        // Cities are fetched only after the preferences succeed, so the first redraw already has
        // the preferences in UserState. If the city fetch fails, the view is still drawn with the
        // previous city list. If the preferences fetch fails, the screen shows the error and
        // closes.
        userManager.getTravelPrefs(
            {
                userState.travelPreferencesResponse = it

                commonsManager.getDepartureAndArrivalCities(
                    {
                        presenterState = it.destinationCities
                        updateView()
                        hideLoading()
                    },
                    {
                        updateView()
                        hideLoading()
                    },
                    this
                )
            }
        ) {
            view?.showError(it)
            view?.finish()
        }
    }

    fun onPreferredAirport() {
        getAirport()
    }

    fun onSpecialNeeds() {
        view?.navigateToSpecialNeeds()
    }

    private fun getAirport() {
        showLoading()

        commonsManager.getDepartureAndArrivalCities(
            { successResponse ->
                hideLoading()
                presenterState = successResponse.destinationCities

                presenterState.apply {
                    // Each city becomes a picker entry through toPickerSelectable. For example, an
                    // id of 7 becomes the string id "7".
                    view?.showArrivalCityPicker(
                        Lists.map(this) { obj -> obj.toPickerSelectable() }
                    )
                }
            },
            { error ->
                onGenericError(error)
            },
            this
        )
    }

    override fun afterReattach() {
        super.afterReattach()
        // Redraws from the cached city list without fetching it again.
        updateView()
    }

    fun AirportItem.toPickerSelectable(): PickerForDictionaryAirportSelectable {
        // Passes id and value as strings and the item itself as the second argument. The fourth
        // argument is always null.
        return PickerForDictionaryAirportSelectable(
            id.toString(),
            this,
            value.toString(),
            null
        )
    }

    fun onAirportChanged(airport: PickerForAirportSelectable) {
        try {
            // The code is changed in UserState before saving so the view shows it at once. On
            // failure the old code is restored and the view is redrawn.
            val oldValue = userState.travelPreferencesResponse?.airportCode
            userState.travelPreferencesResponse?.airportCode = airport.airportCode
            updateView()
            userManager.saveTravelPrefs(
                userState.travelPreferencesResponse,
                {
                    hideLoading()
                },
                {
                    userState.travelPreferencesResponse?.airportCode = oldValue
                    updateView()
                    view?.showError(it)
                }
            )
        } catch (e: Exception) {
        }
    }

    fun onFieldUpdated(id: FligthPreferencesViewController.Id, value: Any?) {
        when (id) {
            FligthPreferencesViewController.Id.DIET -> {
                val oldValue = userState.travelPreferencesResponse?.dietPreference
                // value must be a String. Null or any other type throws ClassCastException before
                // the shared state is changed or saved.
                userState.travelPreferencesResponse?.dietPreference = value as String
                showLoading()
                userManager.saveTravelPrefs(
                    userState.travelPreferencesResponse,
                    {
                        hideLoading()
                        updateView()
                    },
                    {
                        hideLoading()
                        // Restore the previous value when saving fails
                        userState.travelPreferencesResponse?.dietPreference = oldValue
                        view?.showError(it)
                    }
                )
            }

            FligthPreferencesViewController.Id.SEAT -> {
                // Same save-then-restore-on-failure flow as DIET, applied to the seat preference.
                val oldValue = userState.travelPreferencesResponse?.seatPreference
                userState.travelPreferencesResponse?.seatPreference = value as String
                showLoading()
                userManager.saveTravelPrefs(
                    userState.travelPreferencesResponse,
                    {
                        hideLoading()
                        updateView()
                    },
                    {
                        hideLoading()
                        userState.travelPreferencesResponse?.seatPreference = oldValue
                        view?.showError(it)
                    }
                )
            }
        }
    }

    /**
     * Only reports an analytics view event. The three methods below differ only in the event name.
     */
    fun onShowPreferredAirports() {
        iBAnalyticsManager.sendViewEvent("preferencia aeropuerto")
    }

    fun onShowPreferredSeats() {
        iBAnalyticsManager.sendViewEvent("preferencia asiento")
    }

    fun onShowPreferredDiets() {
        iBAnalyticsManager.sendViewEvent("preferencia comida")
    }
}
