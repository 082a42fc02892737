/*
 * Drives the passenger and contact editing screen for the order stored in shared AirShuttleState.
 * On attach it builds a mutable presenter state from the stored order and renders it. Each field
 * edit goes through the state updater and triggers a full re-render with fresh validation. On
 * submit, an unchanged form just closes. A valid changed form sends a contact-info change request;
 * on success the returned order replaces the stored one and the screen closes. Failures go through
 * onGenericError.
 */
package com.quanorex.airShuttle.passengers.logic

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager
import com.quanorex.airShuttle.passengers.logic.state.PassengersAndContactPresenterState
import com.quanorex.airShuttle.passengers.logic.state.PassengersAndContactPresenterStateBuilder
import com.quanorex.airShuttle.passengers.logic.utils.PassengersAndContactStateUpdater
import com.quanorex.airShuttle.passengers.logic.utils.PassengersAndContactValidator
import com.quanorex.airShuttle.passengers.logic.viewModels.builders.PassengersAndContactViewModelBuilder
import com.quanorex.airShuttle.passengers.ui.PassengersAndContactViewController
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.booking.passengers.logic.utils.ValidationErrorMessageComposer
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.orm.requests.builders.ChangeOrderContactInfoRequestBuilder
import com.quanorex.core.services.orm.requests.listeners.ChangeOrderContactInfoListener
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import javax.inject.Inject

class PassengersAndContactPresenter @Inject constructor(

    private val airShuttleState: AirShuttleState,
    private val presenterStateBuilder: PassengersAndContactPresenterStateBuilder,
    private val passengersAndContactViewModelBuilder: PassengersAndContactViewModelBuilder,
    private val changeOrderContactInfoRequestBuilder: ChangeOrderContactInfoRequestBuilder,
    private val passengersAndContactStateUpdater: PassengersAndContactStateUpdater,
    private val passengersAndContactValidator: PassengersAndContactValidator,
    private val airShuttleManager: AirShuttleManager,
    private val validationErrorMessageComposer: ValidationErrorMessageComposer,

    private val IBAnalyticsManager: IBAnalyticsManager

) : BasePresenter<PassengersAndContactViewController>(), ChangeOrderContactInfoListener {

    // -----------------------------------------------------------
    // Private properties
    // -----------------------------------------------------------

    private var presenterState: PassengersAndContactPresenterState? = null

    // -----------------------------------------------------------
    // BasePresenter methods
    // -----------------------------------------------------------

    override fun afterAttach() {
        // Throws if no order response is stored; hasRequiredState reports this same condition.
        val response = airShuttleState.retrieveOrderResponse!!
        // presenterState stays null until here. Every view action dereferences it with !!, so
        // those actions must come after afterAttach.
        presenterState = presenterStateBuilder.build(response)

        updateView()

        // Sends a view event each time the presenter is attached.
        IBAnalyticsManager.sendViewEvent(
            "seleccion pasajeros PA"
        )
    }

    // -----------------------------------------------------------
    // ChangeOrderContactInfoListener methods
    // -----------------------------------------------------------

    override fun onChangeOrderContactInfoSuccess(
        retrieveOrderResponse: RetrieveOrderResponse
    ) {
        hideLoading()

        // Replacing the shared order response lets later readers of airShuttleState see the
        // updated contact data before this screen closes.
        airShuttleState.retrieveOrderResponse = retrieveOrderResponse
        finish()
    }

    // -----------------------------------------------------------
    // Base error listener methods
    // -----------------------------------------------------------

    override fun <T : HttpClientError> onGenericError(error: T) {
        // For a DefaultErrorResponse, the composer may produce specific validation text. When it
        // returns null, the raw error is shown instead. Any other error type is shown as is.
        if (error is DefaultErrorResponse) {
            validationErrorMessageComposer.composeMessage(error)?.let { errorText ->
                view?.showError(errorText)
            } ?: view?.showError(error)
        } else {
            view?.showError(error)
        }
    }

    // -----------------------------------------------------------
    // BasePresenter methods
    // -----------------------------------------------------------

    override fun hasRequiredState(): Boolean {
        // updateView dereferences both values with !!, so rendering needs both.
        return airShuttleState.retrieveOrderResponse != null
                && airShuttleState.frequentFlyerTypes != null
    }

    // -----------------------------------------------------------
    // View actions
    // -----------------------------------------------------------

    fun onNavigationPassengerSelected(index: Int) {
        // The index is stored without a range check. The view model builder decides how it is
        // used.
        presenterState!!.selectedFormIndex = index
        updateView()
    }

    fun onSubmitButtonClicked() {
        val validationResult = passengersAndContactValidator.validate(presenterState!!)

        // Dirtiness is checked before validity, so an unchanged form closes even when it would
        // fail validation.
        if (!presenterState!!.isDirty) {
            finish()
        } else if (validationResult.isValid) {
            showLoading()

            // The request is built from the edited state. The id comes from the stored order, and
            // this presenter receives the success callback.
            val request = changeOrderContactInfoRequestBuilder.build(presenterState!!)
            val order = airShuttleState.retrieveOrderResponse!!
            airShuttleManager.changeOrderContactInfo(order.orderId, request, this)
        } else {
            // Uses !!, so this throws if no view is attached at this point.
            view!!.showInvalidFormDialog()
        }
    }

    fun onCancelButtonClicked() {
        finish()
    }

    fun onCardFieldEdited(passengerId: String?, fieldId: String?, value: Any?) {
        // Every argument is forced non-null. A null passenger id, field id or value throws before
        // the state changes.
        passengersAndContactStateUpdater.updateState(presenterState!!, passengerId!!, fieldId!!, value!!)
        updateView()
    }

    // -----------------------------------------------------------
    // Private methods
    // -----------------------------------------------------------

    private fun updateView() {
        // Validation runs again on each render, so error display follows the latest edits.
        val validationState = passengersAndContactValidator.validate(presenterState!!)
        view?.update(
            passengersAndContactViewModelBuilder.build(
                retrieveOrderResponse = airShuttleState.retrieveOrderResponse!!,
                passengersAndContactPresenterState = presenterState!!,
                validationResult = validationState,
                frequentFlyerTypes = airShuttleState.frequentFlyerTypes!!
            )
        )
    }
}
