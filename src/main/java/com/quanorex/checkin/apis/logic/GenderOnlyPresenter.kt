/*
 * Runs a check-in step where only each selected passenger's gender is collected, one passenger at
 * a time. On attach it builds the presenter state from the check-in state and renders it. Submit
 * sends the current gender to the check-in manager and then moves on. Skip drops the passenger
 * from both selections. After the last passenger, passenger acceptance is posted for whatever is
 * still selected. presenterState is null until afterAttach, so every handler assumes attach has
 * already run.
 */
package com.quanorex.checkin.apis.logic

import com.quanorex.android.data.HttpClientError
import com.quanorex.checkin.apis.logic.helpers.ApisErrorDialogHelper
import com.quanorex.checkin.apis.logic.models.PassengerApis
import com.quanorex.checkin.apis.logic.state.ApisPresenterState
import com.quanorex.checkin.apis.logic.state.ApisPresenterStateBuilder
import com.quanorex.checkin.apis.logic.viewModels.builders.ApisViewModelBuilder
import com.quanorex.checkin.apis.ui.ApisViewController
import com.quanorex.checkin.apis.ui.ApisViewController.BasicInfoField
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.models.Gender
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.core.managers.CommonsManager
import javax.inject.Inject

class GenderOnlyPresenter
@Inject
constructor(
    checkinState: CheckinState,
    apisErrorDialogHelper: ApisErrorDialogHelper,
    commonsManager: CommonsManager,
    checkinManager: CheckinManager,
    ancillariesManager: AncillariesManager,
    private val apisPresenterStateBuilder: ApisPresenterStateBuilder,
    private val apisViewModelBuilder: ApisViewModelBuilder,
    private val postPassengerAcceptanceRequestBuilder: PostPassengerAcceptanceRequestBuilder
) : BaseApisPresenter(checkinState, apisErrorDialogHelper, commonsManager, checkinManager, ancillariesManager) {

    // Every other method reads this with !!, so calling any handler before afterAttach throws a
    // NullPointerException.
    private var presenterState: ApisPresenterState? = null

    override fun afterAttach() {
        presenterState = apisPresenterStateBuilder.buildOnlyGender(checkinState)
        updateView()
    }

    // The view model is rebuilt from presenterState, so changing the current passenger id and
    // calling this is enough to show another passenger; the cast throws if the attached view is
    // not an ApisViewController.
    private fun updateView() {
        (view as ApisViewController)
            .update(apisViewModelBuilder.buildOnlyGender(presenterState!!, checkinState))
    }

    override fun onSkipButtonClick() {
        // The next passenger is resolved before the current one is removed from the selection
        val nextPassenger = presenterState!!.nextPassenger
        if (nextPassenger != null) {
            checkinState.removeSelectedPassenger(presenterState!!.currentPassengerId)
            presenterState!!.removeSelectedPassenger(presenterState!!.currentPassengerApis)
            navigateToPassenger(nextPassenger)
        } else {
            // With no next passenger, the skipped passenger leaves both selections too and the
            // rest of the selection goes straight to acceptance.
            checkinState.removeSelectedPassenger(presenterState!!.currentPassengerId)
            presenterState!!.removeSelectedPassenger(presenterState!!.currentPassengerApis)
            afterLastPassengerUpdated()
        }
    }

    override fun onSubmitButtonClick() {
        showLoading()

        // When the user has not picked a gender, MALE is sent. Success goes to onGenderUpdated,
        // and the presenter itself is passed as the remaining callback argument.
        checkinManager.updateGender(
            checkinState.checkinId,
            getCurrentPassengerId(),
            presenterState!!.currentPassengerApis.basicInfo.gender ?: Gender.MALE,
            { this.onGenderUpdated() },
            this
        )
    }

    override fun onNextPassengerClick() {
        if (presenterState!!.nextPassenger != null) {
            navigateToPassenger(presenterState!!.nextPassenger!!)
        }
    }

    override fun onPrevPassengerClick() {
        if (presenterState!!.prevPassenger != null) {
            navigateToPassenger(presenterState!!.prevPassenger!!)
        }
    }

    private fun onGenderUpdated() {
        if (presenterState!!.nextPassenger != null) {
            // Loading is hidden only on this branch; on the last passenger it stays shown while
            // acceptance is posted.
            hideLoading()
            navigateToPassenger(presenterState!!.nextPassenger!!)
        } else {
            afterLastPassengerUpdated()
        }
    }

    private fun navigateToPassenger(passengerApis: PassengerApis) {
        // Only the id is stored here; the next render derives the current passenger from it.
        presenterState!!.currentPassengerId = passengerApis.id
        updateView()
        (view as ApisViewController).scrollToTop()
    }

    private fun afterLastPassengerUpdated() {
        // The request uses the selection as it stands now, so skipped passengers are excluded. For
        // example, if three are selected and the third is skipped, acceptance is posted for the
        // first two.
        val request = postPassengerAcceptanceRequestBuilder.buildPostPassengerAcceptance(
            true,
            checkinState.selectedSegmentList,
            checkinState.selectedPassengerList
        )

        checkinManager.postPassengerAcceptanceAndGetUpdatingBookingInfo(
            checkinState.checkinId,
            request,
            this
        )
    }

    override fun onExpired(error: HttpClientError) {
        (view as ApisViewController).showSessionExpiredError()
    }

    override fun getCurrentPassengerId(): String {
        return presenterState!!.currentPassengerId
    }

    fun onBasicInfoFieldUpdated(basicInfoField: BasicInfoField?, value: Any?) {
        // Only the gender field is handled and other fields are ignored; a value that is not a
        // Gender makes the cast throw.
        if (basicInfoField === BasicInfoField.GENDER) {
            onGenderChange(value as Gender?)
        }
    }

    private fun onGenderChange(gender: Gender?) {
        // The change is kept locally only and reaches the server when submit is clicked.
        presenterState!!.currentPassengerApis.basicInfo.gender = gender
    }

    // No extra state is checked before attach.
    override fun hasRequiredState() = true
}
