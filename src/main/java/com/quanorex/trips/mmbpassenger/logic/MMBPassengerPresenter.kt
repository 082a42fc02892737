/*
 * Drives the passenger detail screen of a booking from the shared `tripsState`. On reattach it
 * shows loading, asks `airShuttleManager` for the cached order with this presenter as listener,
 * and copies the flow id and selected passenger id into `TripsSharedState`. When the order
 * arrives, `onRetrieveOrderSuccess` stores it, swaps in the matching passenger object and pushes a
 * freshly built view model to the view. `getApisScreenModel` and `onNameChangeClick` read the same
 * state to build data for other screens.
 */
package com.quanorex.trips.mmbpassenger.logic

import com.quanorex.airShuttle.common.logic.net.AirShuttleManager
import com.quanorex.android.common.common.state.TripsSharedState
import com.quanorex.android.domain.common.screen.model.apis.ApisScreenModel
import com.quanorex.android.domain.common.screen.model.apis.FlightInformation
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.orm.requests.listeners.RetrieveOrderListener
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.services.trm.responses.entities.RequiredField
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.mmbpassenger.logic.viewModels.MMBPassengerViewModelBuilder
import com.quanorex.trips.mmbpassenger.ui.MMBPassengerViewController
import javax.inject.Inject

class MMBPassengerPresenter @Inject constructor(private val airShuttleManager: AirShuttleManager, private val mmbPassengerViewModelBuilder: MMBPassengerViewModelBuilder, private val tripsState: TripsState, private val ibAnalyticsManager: IBAnalyticsManager) : BasePresenter<MMBPassengerViewController>(), RetrieveOrderListener {

    /**
     * The presenter counts as ready only once an order response has been stored in `tripsState`,
     * which `onRetrieveOrderSuccess` does.
     */
    override fun hasRequiredState() = tripsState.retrieveOrderResponse != null

    override fun afterReattach() {
        super.afterReattach()
        showLoading()
        // Passing `this` as the listener means the result comes back through
        // `onRetrieveOrderSuccess`, which also hides the loading shown above.
        airShuttleManager.retrieveCachedOrder(tripsState.flowId, tripsState.locator, tripsState.surname, this)
        // The reset runs before the flow id and selected passenger id are written, so both values
        // come from this screen's `tripsState`.
        TripsSharedState.resetState()
        TripsSharedState.instance.flowId = tripsState.flowId
        TripsSharedState.instance.selectedAPISPassengerId = tripsState.currentMMBPassengerSelected.passengerId
    }

    fun getFlowId(): String = tripsState.flowId

    private fun getPassengerId(): String = tripsState.currentMMBPassengerSelected.passengerId

    /**
     * Yields false if the security info, its required fields or the destination list is null, and
     * true only when that list contains `DESTINATION_ADDRESS`.
     */
    private fun isDestinationAddressRequired(): Boolean =
            tripsState.securityInfoForMMBPassenger
                    ?.requiredFields
                    ?.destinationInfoRequiredFields
                    ?.contains(RequiredField.DESTINATION_ADDRESS)
                    ?: false

    fun getApisScreenModel(): ApisScreenModel {
        val passengerId = getPassengerId()
        val flowId = getFlowId()
        val hasContactInfo = tripsState.currentMMBPassengerSelected.contactInfo != null
        val destinationAddressRequired = isDestinationAddressRequired()
        // `flightInformation` is null when no order is stored, and missing departure or arrival
        // codes become empty strings.
        val flightInformation = tripsState.retrieveOrderResponse?.let {
            FlightInformation(it.departureCode.orEmpty(), it.arrivalCode.orEmpty(), it.isRoundTrip)
        }
        val countryDestination: String? = tripsState.retrieveOrderResponse?.countryDestination
        val airline: String? = tripsState.retrieveOrderResponse?.airline

        // The sixth argument is always `true` here; the other values come from `tripsState`.
        return ApisScreenModel(flowId, passengerId, hasContactInfo, destinationAddressRequired, flightInformation, true, countryDestination, airline)
    }

    fun onNameChangeClick() {
        val flowId = tripsState.flowId
        val passengerId = getPassengerId()
        // Missing personal info gives empty name and surname strings rather than null.
        val name = tripsState.currentMMBPassengerSelected.externalPersonalInfo?.name ?: ""
        val surname = tripsState.currentMMBPassengerSelected.externalPersonalInfo?.firstSurname ?: ""
        view?.navigateToChangePassengerName(flowId, passengerId, name, surname)
        // The analytics event is sent even when no view is attached and the navigation call above
        // does nothing.
        ibAnalyticsManager.sendViewEvent("correccion nombre")
    }

    // region RetrieveOrderListener
    override fun onRetrieveOrderSuccess(retrieveOrderResponse: RetrieveOrderResponse, locator: String?, surname: String?) {
        hideLoading()
        tripsState.retrieveOrderResponse = retrieveOrderResponse
        // The selected passenger is replaced by the object with the same `passengerId` from the
        // new response; the second `!!` throws if that passenger is no longer in the order.
        tripsState.currentMMBPassengerSelected =
            tripsState.retrieveOrderResponse!!.passengers.find { it.passengerId == tripsState.currentMMBPassengerSelected.passengerId }!!
        view?.update(mmbPassengerViewModelBuilder.build(tripsState))
    }
    // endregion
}
