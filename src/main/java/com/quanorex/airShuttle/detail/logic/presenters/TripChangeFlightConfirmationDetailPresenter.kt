/*
 * Confirms a change of flight slice on a trip. It shows the chosen slice and, on save, may first
 * warn that later checked segments will be unchecked. It then sends a change request built from
 * the shared AirShuttleState. After a successful change it deletes the check-in session, retrieves
 * the order again and returns to trip results. The presenter is its own listener for both network
 * calls, so results come back through onChangeOrderSliceSuccess and onRetrieveOrderSuccess.
 * userSelection must be set before attach and is cleared once the updated order is stored.
 */
package com.quanorex.airShuttle.detail.logic.presenters

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager
import com.quanorex.airShuttle.common.logic.net.listeners.ChangeOrderSliceListener
import com.quanorex.airShuttle.common.logic.utils.RetrieveOrderHelper
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator
import com.quanorex.airShuttle.detail.logic.viewModels.builders.AirShuttleSegmentDetailViewModelBuilder
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.core.services.orm.requests.builders.ChangeOrderSliceRequestBuilder
import com.quanorex.core.services.orm.requests.listeners.RetrieveOrderListener
import com.quanorex.core.services.orm.responses.ChangeOrderSliceResponse
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse

import javax.inject.Inject

class TripChangeFlightConfirmationDetailPresenter @Inject constructor(
    private val airShuttleState: AirShuttleState,
    private val segmentDetailViewModelBuilder: AirShuttleSegmentDetailViewModelBuilder,
    private val changeOrderSliceRequestBuilder: ChangeOrderSliceRequestBuilder,
    private val checkinManager: CheckinManager,
    private val airShuttleManager: AirShuttleManager,
    private val retrieveOrderHelper: RetrieveOrderHelper,
    private val localizationUtils: LocalizationUtils,
    private val airShuttleNavigator: AirShuttleNavigator
) : BaseAirShuttleDetailPresenter(), ChangeOrderSliceListener, RetrieveOrderListener {

    override fun afterAttach() {
        view!!.showHomeButton()
        updateView()
    }

    override fun onSaveButtonClicked() {
        // When the warning applies, the change is sent only from the dialog's callback, so the
        // order is left untouched unless the user confirms.
        if (retrieveOrderHelper.shouldShowUnCheckWarningDialog(airShuttleState)) {
            view!!.showLaterCheckedSegmentsWillBeUnchecked {
                changeOrderSlice()
            }
        } else {
            changeOrderSlice()
        }
    }

    /**
     * The request combines flowId, selected passengers, availability and userSelection. The order
     * id is read with !!, so retrieveOrderResponse must already be stored in the state before
     * save.
     */
    fun changeOrderSlice() {
        showLoading()
        val request = changeOrderSliceRequestBuilder.build(
            airShuttleState.flowId,
            airShuttleState.selectedPassengers,
            airShuttleState.shuttleAvailabilityResponse,
            airShuttleState.userSelection
        )
        airShuttleManager.changeOrderSlice(
            airShuttleState.retrieveOrderResponse!!.order.orderId,
            airShuttleState.selectedSlice,
            request,
            this
        )
    }

    override fun onCancelButtonClicked() {
        view!!.navigateToTripResults()
    }

    override fun onChangeOrderSliceSuccess(changeOrderSliceResponse: ChangeOrderSliceResponse) {
        // The flag is set before either branch, so it is already recorded if the follow-up
        // retrieve fails.
        airShuttleState.changed = true
        // A non-empty response is shown as an alert whose callback re-shows loading and then
        // retrieves. For example, size 2 shows the alert first, while size 0 retrieves at once.
        if (changeOrderSliceResponse.size() > 0) {
            view!!.showError(localizationUtils[R.string.alert_message_change_slice_success]) {
                onConfirmChangeClicked()
            }
        } else {
            retrieveChangedOrder()
        }
    }

    fun onConfirmChangeClicked() {
        showLoading()
        retrieveChangedOrder()
    }

    override fun onFailedAfterUncheckingSomeSegments() {
        view!!.showError(localizationUtils[R.string.alert_message_change_slice_409])
    }

    fun retrieveChangedOrder() {
        // The check-in session for this flowId is deleted before the order is fetched again, since
        // the change has altered the order's segments.
        checkinManager.deleteSession(airShuttleState.flowId)
        airShuttleManager.retrieveOrder(
            airShuttleState.locator,
            airShuttleState.surname,
            this
        )
    }

    override fun onRetrieveOrderSuccess(
        retrieveOrderResponse: RetrieveOrderResponse,
        locator: String,
        surname: String
    ) {
        // The fresh order replaces the stored one and userSelection is cleared. After this,
        // hasRequiredState on this presenter returns false.
        airShuttleState.retrieveOrderResponse = retrieveOrderResponse
        airShuttleState.userSelection = null
        view!!.navigateToTripResults()
    }

    override fun hasRequiredState(): Boolean {
        // updateView on attach needs userSelection to be non-null.
        return airShuttleState.userSelection != null
    }

    override fun onFareConditionsClicked() {
        // The !! relies on the same non-null userSelection that hasRequiredState checks.
        view!!.navigateToFareConditions(airShuttleState.userSelection!!.slice.sliceId)
    }

    private fun updateView() {
        view!!.update(
            segmentDetailViewModelBuilder.buildForTripChangeConfirmation(
                airShuttleState.userSelection!!.slice,
                airShuttleState.shuttleAvailabilityResponse
            )
        )
    }

    // Once the order has been changed, errors send the user back to the trip search
    override fun <T : HttpClientError> onGenericError(error: T) {
        // After a change has been made, the user is sent to trip search with the locator and
        // surname. Other errors fall through to the base presenter's handling.
        if (airShuttleState.hasChanged()) {
            airShuttleNavigator.navigateToTripSearch(
                view,
                airShuttleState.locator,
                airShuttleState.surname
            )
        } else {
            super.onGenericError(error)
        }
    }
}
