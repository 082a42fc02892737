/*
 * Drives the contact-information screen of the air shuttle flow for one passenger. afterAttach
 * reads that passenger's emergency and disruption contacts from the shared AirShuttleState into
 * presenterState and renders them through the view model factory. After contacts or additional
 * information are saved, the cached booking is fetched again for the flow id and stored back into
 * AirShuttleState. The current airShuttleAction then decides which accept-and-navigate use case
 * runs next. A logged-in user with fillable profile data and an empty disruption contact is
 * offered a preload that copies that profile data into presenterState.
 */
package com.quanorex.checkin.presenters

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.airShuttle.common.logic.useCases.AcceptAndNavigateToBoardingCardUseCase
import com.quanorex.airShuttle.common.logic.useCases.AcceptAndNavigateToSeatMapUseCase
import com.quanorex.airShuttle.common.logic.useCases.AcceptAndNavigateToSeatMapWhenAvailableUseCase
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.checkin.common.logic.models.EmergencyContact
import com.quanorex.checkin.models.AdditionalInformation
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.GetCachedBookingInformationListener
import com.quanorex.checkin.net.listeners.UpdateAditionalInformationListener
import com.quanorex.checkin.net.listeners.UpdateDisruptionAndEmergencyContactsListener
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.checkin.responses.PassengersErrorsResponse
import com.quanorex.checkin.ui.viewControllers.ContactInfoViewController
import com.quanorex.checkin.ui.viewModels.factories.ContactInfoViewModelFactory
import com.quanorex.common.payment.common.net.request.builder.NewsletterRequestBuilder
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.storage.UserStorageService

import java.util.Locale

import javax.inject.Inject

class AirShuttleContactInfoPresenter @Inject constructor(
    private val airShuttleState: AirShuttleState,
    checkinManager: CheckinManager,
    userManager: UserManager,
    contactInfoViewModelFactory: ContactInfoViewModelFactory,
    localizationUtils: LocalizationUtils,
    private val acceptAndNavigateToBoardingCardUseCase: AcceptAndNavigateToBoardingCardUseCase,
    private val acceptAndNavigateToSeatMapUseCase: AcceptAndNavigateToSeatMapUseCase,
    locale: Locale,
    userStorageService: UserStorageService,
    newsletterRequestBuilder: NewsletterRequestBuilder,
    private val acceptAndNavigateToSeatMapWhenAvailableUseCase: AcceptAndNavigateToSeatMapWhenAvailableUseCase,
    private val IBAnalyticsManager: IBAnalyticsManager
) : BaseContactInfoPresenter(
    userStorageService,
    localizationUtils,
    contactInfoViewModelFactory,
    checkinManager,
    locale,
    userManager,
    newsletterRequestBuilder,
    IBAnalyticsManager
), UpdateAditionalInformationListener, UpdateDisruptionAndEmergencyContactsListener,
    GetCachedBookingInformationListener {


    /**
     * Set in afterAttach; updateView, getPassengerIdsToUpdate and sendNewsletterRequest
     * dereference it with !!, so they expect afterAttach to have run first.
     */
    private var passenger: CheckinPassenger? = null
    /**
     * Fixed at true and passed to the view model factory on every render.
     */
    private val requiresEmergencyContactInAirShuttle: Boolean = true

    //region presenter

    override fun afterAttach(element: String) {
        // The element is the passenger id, and it keys every AirShuttleState lookup below.
        passengerId = element
        passenger = airShuttleState.getCheckinPassengerWithId(element)

        val emergencyContact: EmergencyContact? =
            airShuttleState.getEmergencyContactForPassenger(element)
        val additionalInformation: AdditionalInformation? =
            airShuttleState.getAdditionalInformationForPassenger(element)

        // Each missing link in these optional chains falls back to an empty string, so a passenger
        // with no stored contact starts with blank fields rather than nulls.
        presenterState.contactName = emergencyContact?.name ?: ""
        presenterState.contactPhoneNumber = emergencyContact?.phone?.number ?: ""
        presenterState.phonePrefix = emergencyContact?.phone?.countryCode?.code ?: ""

        presenterState.disruptionEmail = additionalInformation?.disruptionContact?.email
            ?: ""
        presenterState.disruptionPhoneNumber =
            additionalInformation?.disruptionContact?.phone?.number
                ?: ""
        presenterState.disruptionPhonePrefix =
            additionalInformation?.disruptionContact?.phone?.countryCode?.code ?: ""
        updateView()
        // Runs after the first render, so the dialog appears over the fields already shown; it is
        // skipped when disruptionIsEmpty reports existing disruption data.
        if (userIsLoggedAndHaveFillableInfo(userStorageService.getUserInfo()) && presenterState.disruptionIsEmpty()) {
            showPreloadWithFFDataDialog()
        }

        (IBAnalyticsManager as IBAnalyticsBaseInterface).sendViewEvent("datos contacto")
    }

    override fun updateView() {
        val selectedCheckinPassengers =
            airShuttleState.selectedCheckinPassengers
        // Both !! assertions require afterAttach to have set the passenger and AirShuttleState to
        // hold phone codes; otherwise this throws NullPointerException.
        val _passenger = passenger!!
        val phoneCodes = airShuttleState.phoneCodes!!

        val model = contactInfoViewModelFactory.build(
            selectedCheckinPassengers, _passenger, phoneCodes, presenterState,
            requiresEmergencyContactInAirShuttle, userManager.isUserLogged()
        )
        view!!.setPassengerInfo(model.checkinPassengerViewModel)
        view!!.setValues(model)
    }

    override fun getPassengerIdsToUpdate(useForAllPassengers: Boolean): ArrayList<String> {
        val ids = ArrayList<String>()
        // With the flag set, every selected passenger except infants is included, e.g. adult A,
        // infant B, adult C gives [A, C]; otherwise only the passenger this screen was attached
        // for is included.
        if (useForAllPassengers) {
            airShuttleState.selectedCheckinPassengers.forEach {
                if (!it.isInfant) {
                    ids.add(it.id)
                }
            }
        } else {
            val _passenger = passenger!!
            ids.add(_passenger.id)
        }
        return ids
    }

    /**
     * The newsletter request is only sent when the user isn't logged in.
     */
    override fun sendNewsletterRequest(presenterState: ContactInfoPresenterState) {
        if (!userManager.isUserLogged()) {
            // Joins name and surname with one space, e.g. name "A" and surname "B" give "A B".
            val name = String.format("%s %s", passenger!!.name, passenger!!.surname)
            val newsletterRequest = newsletterRequestBuilder.build(
                name, presenterState.disruptionEmail,
                presenterState.shouldRejectNewsletter
            )
            userManager.putNewsletter(newsletterRequest)
        }
    }

    override fun onCheckinExpired() {
        view!!.showSessionExpiredError()
    }

    /**
     * Accepts every element without checking AirShuttleState.
     */
    override fun hasRequiredState(element: String): Boolean {
        return true
    }

    //endregion

    //region listeners

    override fun onSuccess() {
        // Like onUpdateAdditionalInfoSuccess, this re-reads the cached booking for the current
        // flow with this presenter as listener, which leads to
        // onGetCachedBookingInformationSuccess.
        checkinManager.getCachedBookingInformation(airShuttleState.flowId, this)
    }

    override val flowId: String get() {
        return airShuttleState.flowId
    }

    override fun onGetCachedBookingInformationSuccess(response: GetBookingResponse) {
        // The response is stored in AirShuttleState before dispatch. CHECKIN and CHANGE_FLIGHT
        // share the seat-map-when-available use case, and any action not listed starts nothing.
        airShuttleState.setGetBookingResponse(response)
        when (airShuttleAction) {
            AirShuttleAction.CHANGE_SEAT -> acceptAndNavigateToSeatMapUseCase.init(
                view!!,
                AirShuttleAction.CHANGE_SEAT,
                false
            )
            AirShuttleAction.BOARDING_PASS -> acceptAndNavigateToBoardingCardUseCase.init(
                view!!,
                AirShuttleAction.BOARDING_PASS,
                false
            )
            AirShuttleAction.CHECKIN -> acceptAndNavigateToSeatMapWhenAvailableUseCase.init(
                view!!,
                AirShuttleAction.CHECKIN, false
            )
            AirShuttleAction.CHANGE_FLIGHT -> acceptAndNavigateToSeatMapWhenAvailableUseCase.init(
                view!!,
                AirShuttleAction.CHANGE_FLIGHT, false
            )
            else -> Unit
        }
    }


    override fun onSomePassengerFailedUpdate(passengersErrorsResponse: PassengersErrorsResponse?) {
        // Shows only the first error of the response; a null response passes null to showError.
        view!!.showError(passengersErrorsResponse?.firstError)
    }

    override fun onUpdateAdditionalInfoSuccess() {
        checkinManager.getCachedBookingInformation(airShuttleState.flowId, this)
    }

    //region checkin actions

    override fun onPreloadFFDataConfirmed() {
        view!!.hideError()
        // The !! relies on stored user info, which was checked when the dialog was offered in
        // afterAttach.
        val user = userStorageService.getUserInfo()!!
        val disruptionViewModel = contactInfoViewModelFactory.getDisruptionViewModelFromUserInfo(
            user, presenterState.allPassengers, airShuttleState.phoneCodes!!,
            userManager.isUserLogged()
        )
        // Copies the profile email, phone number and phone-code id into presenterState so later
        // steps such as sendNewsletterRequest use them, then shows the same values in the view.
        presenterState.disruptionEmail = disruptionViewModel.email!!.value!!
        presenterState.disruptionPhoneNumber = disruptionViewModel.phone!!.value!!
        presenterState.disruptionPhonePrefix = disruptionViewModel.phoneCodes.value!!.id
        view!!.setDisruptionContactInfo(disruptionViewModel)
    }


    //endregion

    //endregion
}
