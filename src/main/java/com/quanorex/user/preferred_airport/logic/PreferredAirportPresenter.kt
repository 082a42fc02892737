/*
 * Drives the preferred-airport screen. On attach it shows loading, requests the airport list with
 * itself as callback, and renders a view model built from the user's communities and the stored
 * complete user response. A successful response is kept in the presenter state and offered as a
 * picker. Picking an entry stores the matching airport and re-renders. Failures either report
 * missing required data or show a generic error.
 */
package com.quanorex.user.preferred_airport.logic

import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.models.PickerForAirportSelectable
import com.quanorex.core.net.models.AGLErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.preferred_airport.domain.AirportItem
import com.quanorex.user.preferred_airport.domain.DictionaryAirports
import com.quanorex.user.preferred_airport.logic.viewModels.PreferredAirportViewModelBuilder
import com.quanorex.user.preferred_airport.net.listeners.RequestAirportsListener
import com.quanorex.user.preferred_airport.ui.PreferredAirportViewController
import com.quanorex.core.storage.UserStorageService

import javax.inject.Inject

@Suppress("LABEL_NAME_CLASH")
class PreferredAirportPresenter @Inject constructor(
    private val userManager: UserManager,
    private val userState: UserState,
    private val fligthPreferencesViewModelBuilder: PreferredAirportViewModelBuilder,
    private val commonsManager: CommonsManager,
    private val userStorageService: UserStorageService,
    private val localizationUtils: LocalizationUtils,
    private val IBAnalyticsManager : IBAnalyticsManager
) : BasePresenter<PreferredAirportViewController>(), RequestAirportsListener {

    /**
     * Must be assigned before the success callback or onAirportChanged runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenterState: PreferredAirportPresenterState


    override fun afterAttach() {
        super.afterAttach()
        getAirport()
        updateView()
        IBAnalyticsManager.sendViewEvent("aeropuerto preferido")

    }

    fun getAirport() {
        showLoading()
        userManager.requestGetAirports(this)
    }
    private fun updateView() {
        if (userStorageService.completeUserResponse != null) {
            // Skipped while no complete user response is stored, so the view keeps whatever it
            // showed before.
            getView()?.update(fligthPreferencesViewModelBuilder.build(userState.communties, userStorageService.completeUserResponse!!))
        }
    }


    /**
     * Reattaching only re-renders; it does not request the airport list again.
     */
    override fun afterReattach() {
        super.afterReattach()
        updateView()
    }

    override fun onRequestAirportsSuccess(lisAirports: DictionaryAirports) {
        hideLoading()
        presenterState.dictionaryAirports = lisAirports
        getView()?.showAirportPicker(presenterState.dictionaryAirports?.dictionaryItems!!.map {
            it.toPickerSelectable()
        })
    }

    /**
     * A null id becomes the text "null", and a null value yields "null1" and "null2".
     */
    fun AirportItem.toPickerSelectable(): PickerForAirportSelectable {
        return PickerForAirportSelectable(
                id.toString(),
                this,
                value + "1",
                null,
                id.toString(),
                value + "2"
        )
    }

    override fun onRequestAirportsFailed(error: AGLErrorResponse) {
        hideLoading()
        if (error != null) {
            handleRequestAirportsError(error)
        } else {
            getView()?.showError()
        }
    }

    fun onAirportChanged(airport: PickerForAirportSelectable) {
        try {
            // Takes the first entry whose id equals the picker id. If nothing matches or no list
            // is loaded, the exception is swallowed and both the previous selection and the view
            // stay unchanged.
            this.presenterState.airportSelected = presenterState.dictionaryAirports?.dictionaryItems!!.filter {
                it.id == airport.id
            }[0]

            updateView()
        } catch (e: Exception) {

        }
    }


    private fun handleRequestAirportsError(error: AGLErrorResponse) {
        // A missing-FF error counts as missing data only while no airports are loaded. Without an
        // attached view, let is skipped and the code falls through to the later checks.
        if (presenterState?.dictionaryAirports?.dictionaryItems.isNullOrEmpty() && error.isFFNotExistsOnDBError()) {
            getView()?.let {
                it.onRequiredDataNotFound()
                return
            }
        }

        // Email errors report missing data whenever a view is attached, whether or not airports
        // are loaded.
        if (error.isMultipleEmailError() || error.isEmailNotExistsOnDBError()) {
            getView()?.let {
                it.onRequiredDataNotFound()
                return
            }
        }

        getView()?.showError()
    }

    override fun hasRequiredState(): Boolean {
        return true
    }


}
