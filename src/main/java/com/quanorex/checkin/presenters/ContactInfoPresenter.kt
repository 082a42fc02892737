/*
 * Drives the check-in contact form for one passenger. afterAttach copies that passenger's stored
 * emergency and disruption contacts from the shared CheckinState into presenterState, then
 * updateView turns them into a view model for the view. As the listener for both contact-update
 * requests, it hides loading and then either navigates back or shows an error. afterAttach must
 * run before updateView, getPassengerIdsToUpdate or sendNewsletterRequest, because each of them
 * force-unwraps the passenger that afterAttach sets.
 */
package com.quanorex.checkin.presenters

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.UpdateAditionalInformationListener
import com.quanorex.checkin.net.listeners.UpdateDisruptionAndEmergencyContactsListener
import com.quanorex.checkin.responses.PassengersErrorsResponse
import com.quanorex.checkin.ui.viewModels.factories.ContactInfoViewModelFactory
import com.quanorex.common.payment.common.net.request.builder.NewsletterRequestBuilder
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.storage.UserStorageService
import java.util.Locale
import javax.inject.Inject

class ContactInfoPresenter @Inject
constructor(
        protected val checkinState: CheckinState,
        checkinManager: CheckinManager,
        userManager: UserManager,
        contactInfoViewModelFactory: ContactInfoViewModelFactory,
        localizationUtils: LocalizationUtils,
        userStorageService: UserStorageService,
        newsletterRequestBuilder: NewsletterRequestBuilder,
        locale: Locale,
        private val IBAnalyticsManager: IBAnalyticsManager) : BaseContactInfoPresenter(userStorageService, localizationUtils, contactInfoViewModelFactory, checkinManager, locale, userManager, newsletterRequestBuilder, IBAnalyticsManager), UpdateAditionalInformationListener, UpdateDisruptionAndEmergencyContactsListener {
    // Null until afterAttach looks up the passenger by id.
    private var passenger: CheckinPassenger? = null

    // updateView reassigns this only when a security information response exists, so otherwise it
    // keeps its earlier value.
    private var requiresEmergencyContactInApis: Boolean = false

    // With useForAllPassengers true, returns one id per passenger in the check-in (three
    // passengers give three ids); otherwise returns only the attached passenger's id.
    override fun getPassengerIdsToUpdate(useForAllPassengers: Boolean) : ArrayList<String> {
        val passengerIds = ArrayList<String>()
        if (useForAllPassengers) {
            for (passenger in checkinState.passengers) {

                passengerIds.add(passenger.id)

            }
        } else {
            passengerIds.add(passenger!!.id)
        }
        return passengerIds
    }

    // Shows only the first error; a null response passes null to showError.
    override fun onSomePassengerFailedUpdate(passengersErrorsResponse: PassengersErrorsResponse?) {
        view!!.hideLoading()
        view!!.showError(passengersErrorsResponse?.getFirstError())
    }

    override fun onUpdateAdditionalInfoSuccess() {
        view!!.hideLoading()
        view!!.navigateBack()
    }

    // Fills the disruption fields from the stored user info; userInfo!! throws if no user info is
    // stored.
    override fun onPreloadFFDataConfirmed() {
        view!!.hideError()
        val userInfo = userStorageService.getUserInfo()
        val viewModel = contactInfoViewModelFactory.getDisruptionViewModelFromUserInfo(userInfo!!, presenterState.allPassengers, checkinState.phoneCodes, userManager.isUserLogged())
        view!!.setDisruptionContactInfo(viewModel)
    }

    // The check-in id serves as this flow's id.
    override val flowId: String get() {
        return checkinState.checkinId
    }

    // element is the passenger id this screen edits.
    override fun afterAttach(element: String) {
        this.passengerId = element
        this.passenger = checkinState.getPassengerWithId(this.passengerId)

        val emergencyContact = checkinState.getEmergencyContactForPassenger(this.passengerId)
        val aditionalInformation = checkinState.getAditionalInformationForPassenger(this.passengerId)

        // Absent contacts or parts become empty strings, so emergencyDataEmpty and
        // disruptionIsEmpty then report true.
        presenterState.contactName = emergencyContact?.name ?: ""
        presenterState.contactPhoneNumber = emergencyContact?.phone?.number ?: ""
        presenterState.phonePrefix = emergencyContact?.phone?.countryCode?.code ?: ""

        presenterState.disruptionEmail = aditionalInformation?.disruptionContact?.email ?: ""
        presenterState.disruptionPhoneNumber = aditionalInformation?.disruptionContact?.phone?.number ?: ""
        presenterState.disruptionPhonePrefix = aditionalInformation?.disruptionContact?.phone?.countryCode?.code ?: ""

        updateView()

        // Sends one analytics view event on every attach.
        IBAnalyticsManager.sendViewEvent("datos contacto")
    }

    // Passes only with basic state, a passenger matching element and at least one phone code,
    // which is what updateView's phoneCodes!! relies on.
    override fun hasRequiredState(element: String): Boolean {
        return checkinState.hasBasicState() &&
                checkinState.getPassengerWithId(element) != null &&
                checkinState.phoneCodes != null &&
                checkinState.phoneCodes.size > 0
    }

    // Logged-in users send nothing; otherwise the name is built as "name surname" and sent with
    // the disruption email and the rejection flag.
    override fun sendNewsletterRequest(presenterState: ContactInfoPresenterState) {
        if (!userManager.isUserLogged()) {
            val newsletterRequest = newsletterRequestBuilder.build(String.format("%s %s", passenger!!.name, passenger!!.surname),
                    presenterState.disruptionEmail, presenterState.shouldRejectNewsletter)
            userManager.putNewsletter(newsletterRequest)
        }
    }

    override fun updateView() {
        val securityInformationResponse = checkinState.getSecurityInformationResponse
        if (securityInformationResponse != null) {
            val requiredFieldsForPassenger = securityInformationResponse.getRequiredFieldsForPassenger(passengerId)
            // True when the passenger's required fields include either the emergency contact name
            // or the emergency contact phone.
            requiresEmergencyContactInApis = requiredFieldsForPassenger.requires(com.quanorex.core.services.trm.responses.entities.RequiredField.EMERGENCY_CONTACT_NAME) || requiredFieldsForPassenger.requires(com.quanorex.core.services.trm.responses.entities.RequiredField.EMERGENCY_CONTACT_PHONE)
        }
        val viewModel = contactInfoViewModelFactory.build(checkinState.passengers, passenger!!, checkinState.phoneCodes!!, presenterState, requiresEmergencyContactInApis, userManager.isUserLogged())
        view!!.setPassengerInfo(viewModel.checkinPassengerViewModel)
        view!!.setValues(viewModel)
    }

    override fun onSuccess() {
        view!!.hideLoading()
        view!!.navigateBack()
    }

    override fun onCheckinExpired() {
        view!!.hideLoading()
        view!!.onCheckinSessionExpired(checkinState.locatorAndSurname)
    }

    // Closing the error dialog returns the user to the check-in start.
    override fun onLockedUserException() {
        view!!.showError(localizationUtils.get(R.string.alert_message_locked_user)) { _ -> view!!.navigateToCheckinStart() }
    }

}
