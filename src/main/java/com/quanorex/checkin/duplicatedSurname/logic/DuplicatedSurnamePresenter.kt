/*
 * Drives a two-field form (name and surname) for a check-in id: it validates on every change and,
 * on a valid submit, asks CheckinManager for the booking using both values. setIntentData creates
 * the mutable presenterState and must run first, because every other method reads that lateinit
 * property. Each field edit changes that state and then rebuilds the whole view model through the
 * validator and the view-model builder. The manager answers through the listener callbacks. These
 * either store the booking in the shared CheckinState and navigate, or show an error.
 */
package com.quanorex.checkin.duplicatedSurname.logic

import com.quanorex.airShuttle.common.logic.models.CheckinToAirShuttleStateBridge
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.checkin.duplicatedSurname.logic.viewmodel.DuplicatedSurnameViewModelBuilder
import com.quanorex.checkin.duplicatedSurname.ui.DuplicatedSurnameViewController
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.GetBookingInformationWithNameListener
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter

import javax.inject.Inject

class DuplicatedSurnamePresenter
@Inject constructor(
        private val checkinManager: CheckinManager,
        private val checkinState: CheckinState,
        private val localizationUtils: LocalizationUtils,
        private val checkinToAirShuttleStateBridge: CheckinToAirShuttleStateBridge,
        private val duplicatedSurnameViewModelBuilder: DuplicatedSurnameViewModelBuilder,
        private val duplicatedSurnameValidator: DuplicatedSurnameValidator) : BasePresenter<DuplicatedSurnameViewController>(), GetBookingInformationWithNameListener {

    // Created only by setIntentData, so reading it before that call throws
    // UninitializedPropertyAccessException. onFieldUpdated changes it in place.
    lateinit var presenterState: DuplicatedSurnamePresenterState

    fun setIntentData(checkinId: String, message: String, surname: String) {
        // The name starts empty, so the first validation already marks NAME as an error.
        presenterState = DuplicatedSurnamePresenterState(
                checkinId = checkinId,
                message = message,
                surname = surname,
                name = ""
        )
        updateView()
    }

    fun onFieldUpdated(id: DuplicatedSurnameViewController.Id, value: String) {
        when (id) {
            DuplicatedSurnameViewController.Id.NAME -> presenterState.name = value
            DuplicatedSurnameViewController.Id.SURNAME -> presenterState.surname = value
        }
        updateView()
    }

    fun updateView() {
        // Validation runs on every refresh so that the submit button's enabled flag follows the
        // current field values.
        val validationResult = duplicatedSurnameValidator.validate(presenterState)
        this.view?.update(duplicatedSurnameViewModelBuilder.build(presenterState, validationResult))
    }

    fun onSubmit() {
        // Validates again instead of trusting the button state, so a call with invalid fields
        // shows a form error rather than sending a request.
        val validationResult = duplicatedSurnameValidator.validate(presenterState)
        if (validationResult.isValid()) {
            showLoading()
            checkinManager.getBookingInformation(
                    presenterState.checkinId,
                    presenterState.surname,
                    presenterState.name,
                    this)
        } else {
            this.view?.showError(localizationUtils.get(R.string.alert_message_error_passenger_form))
        }
    }

    override fun onGetBookingSuccess(response: GetBookingResponse) {
        // Copies the response's check-in id into the shared state before updating the rest of that
        // state from the same response.
        checkinState.checkinId = response.checkinId
        checkinState.updateStateWithGetBookingResponse(response, true)
        // Goes to the air shuttle flow only when the booking has air shuttle segments and no
        // outward/return segments. The bridge is filled first with the response, locator and
        // surname for that flow. Any other mix of segments goes to regular check-in.
        if (checkinState.airShuttleSegments.isNotEmpty() && checkinState.outwardReturnSegments.isEmpty()) {
            checkinToAirShuttleStateBridge.getBookingResponse = response
            checkinToAirShuttleStateBridge.locator = checkinState.locatorAndSurname.locator
            checkinToAirShuttleStateBridge.surname = checkinState.locatorAndSurname.surname
            this.view?.navigateToCheckinAirShuttle()
        } else {
            this.view?.navigateToCheckin(checkinState.locatorAndSurname)
        }
        // Loading is hidden after navigation is requested, in both branches.
        hideLoading()
    }

    override fun onGroupPassengerNotFound(checkinId: String, surname: String, response: DefaultErrorResponse) {
        hideLoading()
        this.view?.showError(response.getErrorMessage())
    }

    override fun onCheckinExpired() {
        this.view?.showSessionExpiredError()
    }

    // Always returns true, so no required-state check stops this presenter.
    override fun hasRequiredState(): Boolean {
        return true
    }
}
