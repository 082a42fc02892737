/*
 * Presenter for the check-in contact-data screen. It keeps the user's edits in a presenter state,
 * validates them on submit and then drives a chain of callback-based calls on CheckinManager.
 * Every call passes this presenter as the listener, so the callbacks fix the order: the contact
 * update leads to the cached booking, which leads to security information or passenger acceptance,
 * and acceptance ends in upgrading, ancillaries or boarding passes. Responses along the way are
 * written into the shared checkinState, which other steps also read. afterAttach must run before
 * any method that touches checkinContactDataPresenterState.
 */
package com.quanorex.checkin.contactData.logic

import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.R
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.data.core.dto.shared.common.PhoneRequestDTO
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.checkin.UpgradingData
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.useCases.checkin.ancillaries.GetAnyAncillariesAvailableForCkiUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.checkin.common.logic.models.EmergencyContact
import com.quanorex.checkin.contactData.logic.models.PassengerValidationResult
import com.quanorex.checkin.contactData.logic.state.CheckinContactDataPresenterState
import com.quanorex.checkin.contactData.logic.state.CheckinContactDataPresenterStateBuilder
import com.quanorex.checkin.contactData.logic.uitls.CheckinContactDataValidator
import com.quanorex.checkin.contactData.logic.viewModels.CheckinContactDataViewModelBuilder
import com.quanorex.checkin.contactData.ui.CheckinContactDataViewController
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.models.CheckinUtils
import com.quanorex.checkin.models.upgrading.UpgradingUtils
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetAdditionalInfoAndEmergencyContactListener
import com.quanorex.checkin.net.listeners.GetAdditionalInformationListener
import com.quanorex.checkin.net.listeners.GetBoardingPassesListener
import com.quanorex.checkin.net.listeners.GetCachedBookingInformationListener
import com.quanorex.checkin.net.listeners.GetSecurityInformationListener
import com.quanorex.checkin.net.listeners.PostPassengerAcceptanceListener
import com.quanorex.checkin.net.listeners.UpdateDisruptionAndEmergencyContactsListener
import com.quanorex.checkin.requests.UpdateEmergencyContactForPassenger
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.checkin.responses.PassengersErrorsResponse
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.net.responses.GetTravelInfoResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.pacc.requests.UpdateEmergencyContactRequest
import com.quanorex.core.services.pacc.requests.builders.UpdateAdditionalInfoRequestBuilder
import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse
import com.quanorex.core.services.pacc.responses.GetEmergencyContactInformationResponse
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import com.quanorex.core.utils.IberiaBigDialogViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Implements several listener interfaces, so one instance receives every callback of the check-in
 * calls it starts.
 */
class CheckinContactDataPresenter @Inject constructor(
    private val checkinState: CheckinState,
    private val commonsManager: CommonsManager,
    private val checkinContactDataViewModelBuilder: CheckinContactDataViewModelBuilder,
    private val checkinContactDataValidator: CheckinContactDataValidator,
    private val checkinManager: CheckinManager,
    private val checkinContactDataPresenterStateBuilder: CheckinContactDataPresenterStateBuilder,
    private val postPassengerAcceptanceRequestBuilder: PostPassengerAcceptanceRequestBuilder,
    private val additionalInfoRequestBuilder: UpdateAdditionalInfoRequestBuilder,
    private val getAnyAncillariesAvailableForCkiUseCase: GetAnyAncillariesAvailableForCkiUseCase,
    private val parameterService: ParameterService,
    private val localizationUtils: LocalizationUtils,
    private val userManager: UserManager,
    private val ibAnalyticsManager: IBAnalyticsManager,
    private val remoteConfiguration: RemoteConfiguration
) : BasePresenter<CheckinContactDataViewController>(), UpdateDisruptionAndEmergencyContactsListener,
    GetAdditionalInformationListener, GetSecurityInformationListener, PostPassengerAcceptanceListener,
    GetCachedBookingInformationListener, GetBoardingPassesListener, ExpirableListener,
    GetAdditionalInfoAndEmergencyContactListener {


    /**
     * Assigned only in afterAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkinContactDataPresenterState: CheckinContactDataPresenterState

    override fun afterAttach() {
        // The state is rebuilt from checkinState on every attach, so edits held only in a previous
        // presenter state are replaced.
        checkinContactDataPresenterState = checkinContactDataPresenterStateBuilder.build(checkinState)
        updateView()
        ibAnalyticsManager.sendViewEvent("datos contacto")
    }

    override fun onGetBoardingPassesSuccess(response: GetBoardingPassesMethodsResponse) {
        // The response is stored in the shared checkinState before navigating.
        checkinState.boardingPassesMethodsResponse = response
        view?.navigateToBoardingPasses()
    }

    override fun onSomePassengerFailedUpdate(passengersErrorsResponse: PassengersErrorsResponse?) {
        // If the response is null, null is passed on as the error.
        view?.showError(passengersErrorsResponse?.firstError)
    }

    override fun onUpdateAdditionalInfoSuccess() {
        // Rebuilds the request from the current presenter state and stores it in checkinState as
        // contact data.
        val updateAdditionalInfoRequest = additionalInfoRequestBuilder.buildForDisruptionContact(checkinContactDataPresenterState)
        checkinState.setContactData(updateAdditionalInfoRequest)

        // Emergency contacts are sent only if at least one passenger requires one. Otherwise the
        // flow goes straight to the cached booking, the same next step that onSuccess takes.
        if (checkinContactDataPresenterState.passengerContactDataList.any{
                it.emergencyContactRequired}){
            val updateEmergencyContactRequests = UpdateEmergencyContactRequest()

            checkinContactDataPresenterState.passengerContactDataList.filter {
                it.emergencyContactRequired
            }.map{ data ->
                val relevantData =
                    if (checkinContactDataPresenterState.useForAllChecked){
                        checkinContactDataPresenterState.passengerContactDataList.first()
                    } else {
                        data
                    }
                // The name is split on single spaces: "Ana Maria Lopez" gives name "Ana" and
                // surname "Maria"; "Ana" gives surname "". A null name, phone code or phone gives
                // "".
                val phoneNumber = relevantData.emergencyPhone
                updateEmergencyContactRequests.add(UpdateEmergencyContactForPassenger(
                    id = data.passengerId,
                    emergencyContact = EmergencyContact.EmergencyContactRequest(
                        name = relevantData.emergencyName?.split(" ")?.getOrNull(0) ?: "",
                        surname = relevantData.emergencyName?.split(" ")?.getOrNull(1) ?: "",
                        phone = PhoneRequestDTO(
                            countryCode = relevantData.emergencyPhoneCode ?: "",
                            number = phoneNumber ?: ""
                        )
                    )
                ))
            }

            // This call uses flowId, while the contact-data update uses checkinId.
            checkinManager.updateEmergencyContact(checkinState.flowId, updateEmergencyContactRequests, this)
        } else {
            checkinManager.getCachedBookingInformation(checkinState.checkinId, this)
        }
    }

    fun addSelectedPassenger(selectedPassenger: List<String>) {
        // Loading is hidden either in onGetAdditionalInfoAndEmergencyContactSuccess or in the
        // phone-code error callback.
        showLoading()
        checkinState.setSelectedPassengers(selectedPassenger)

        // Phone codes are only loaded when they are not already in checkinState. Additional info
        // and emergency contacts are fetched for the selection in both cases.
        if (checkinState.phoneCodes == null) {
            // The codes are kept in checkinState, so later selections skip this fetch and go
            // straight to the additional-info request.
            commonsManager.getPhoneCodes({ phoneCodes ->
                checkinState.setPhoneCodes(phoneCodes)
                checkinManager.getAdditionalInfoAndEmergencyContacts(
                    checkinState.checkinId,
                    selectedPassenger,
                    this
                )
            }, { error ->
                hideLoading()
                view?.showError(error as HttpClientError)
            }, this)
        } else {
            checkinManager.getAdditionalInfoAndEmergencyContacts(
                checkinState.checkinId,
                selectedPassenger,
                this
            )
        }
    }

    override fun onGetAdditionalInfoAndEmergencyContactSuccess(
        getAdditionalInformationResponse: GetAdditionalInformationResponse,
        getEmergencyContactInformationResponse: GetEmergencyContactInformationResponse,
        passengerIds: List<String>
    ) {
        checkinState.additionalInformationResponse = getAdditionalInformationResponse
        // For each requested id, the first matching emergency contact is taken. If none matches,
        // also still runs and the setter is called with null for that passenger.
        passengerIds.forEach { passengerId ->
            getEmergencyContactInformationResponse.firstOrNull { it.passengerId == passengerId }.also {
                checkinState.setEmergencyContactInfoForPassenger(passengerId, it)
            }
        }
        hideLoading()
    }

    override fun onCheckinExpired() {
        view?.showSessionExpiredError()
    }

    override fun onGetSecurityInformationSuccess(response: GetSecurityInformationResponse, countries: List<Country>) {
        // Snapshots the current contact list into checkinState before storing the security data.
        checkinState.passengerEmergencyData = checkinContactDataPresenterState.passengerContactDataList
        checkinState.setSecurityInformationResponse(response)
        checkinState.countries = countries

        // Travel info is fetched only for a logged-in user. Both of its callbacks hide the
        // loading, and its error is otherwise ignored.
        if(userManager.isUserLogged()) {
            userManager.getTravelInfo(::onGetTravelInfoSuccess, ::onGetTravelInfoError)
        } else {
            hideLoading()
        }
    }

    private fun onGetTravelInfoSuccess(travelInfoResponse: GetTravelInfoResponse) {
        checkinState.setGetTravelInfoResponse(travelInfoResponse)
        hideLoading()
    }

    private fun onGetTravelInfoError(error: HttpClientError) {
        hideLoading()
    }

    override fun onPassengerAcceptanceSuccess(response: PostPassengerAcceptanceResponse) {
        // This must come first: the upgrading branch below reads checkinState.acceptedSegments.
        checkinState.setAcceptedPassengersAndAssignedSeats(response.acceptedSegments)

        // An upgrading offer takes precedence over ancillaries and boarding passes and ends this
        // method.
        response.upgrading?.let { upgrading ->
            hideLoading()
            val upgradingInfo = UpgradingUtils.mapToUpgradingInfo(upgrading)
            val checkinInfoModel = CheckinUtils.mapToCheckInInfoModel(checkinState)
            val selectedPassengers = checkinState.selectedPassengerList.map { CheckinUtils.mapToCheckInPassengerModel(it) }
            val selectedSegments = CheckinUtils.mapToSegmentPassengerSeatSelectionModel(checkinState.acceptedSegments)
            val data = UpgradingData(checkinInfoModel, selectedPassengers, selectedSegments, upgradingInfo)
            // The navigation data is handed over through parameterService under the NavArgsKeys
            // key. The next line throws if no view is attached.
            parameterService.saveValue(NavArgsKeys.UpgradingDataBridge.key, data)
            view!!.navigateToUpgradingView()
            return
        }

        // When ancillaries are disabled, boarding passes are requested directly with flowId.
        if (checkinState.ancillariesDisabled) {
            checkinManager.getBoardingPasses(checkinState.flowId, this)
            return
        }
        // launch is called unqualified, so this presenter (through BasePresenter) is the
        // CoroutineScope that runs the use case.
        launch {
            val result = getAnyAncillariesAvailableForCkiUseCase
                .execute(FlowId(checkinState.flowId))
            if (result is Either.Success) {
                hideLoading()
                val ancillariesData = result.data.ancillariesModel
                val summaryData = result.data.ancillariesSummaryModel
                val checkinInfoModel = CheckinUtils.mapToCheckInInfoModel(checkinState)
                val selectedPassengers = checkinState.selectedPassengerList.map { CheckinUtils.mapToCheckInPassengerModel(it) }
                // This branch maps the segments from the response itself, while the upgrading
                // branch maps them from checkinState.
                val selectedSegments =
                    CheckinUtils.mapToSegmentPassengerSeatSelectionModel(
                        response.acceptedSegments
                    )
                val data = AncillariesData.FromCheckIn(
                    ancillariesModel = ancillariesData,
                    ancillariesSummaryModel = summaryData,
                    checkInInfoModel = checkinInfoModel,
                    acceptedSegments = selectedSegments,
                    selectedPassenger = selectedPassengers
                )
                parameterService.saveValue(NavArgsKeys.AncillaryDataBridge.key, data)
                view!!.navigateToAncillariesList()
            }
            // If the ancillaries lookup fails, the flow falls back to boarding passes, passing
            // checkinId here.
            if (result is Either.Failure) {
                checkinManager.getBoardingPasses(checkinState.checkinId, this@CheckinContactDataPresenter)
            }
        }
    }

    override fun onPassengerAcceptanceSuccessWithSplit(
        response: PostPassengerAcceptanceResponse,
        getBookingResponse: GetBookingResponse
    ) {
        // State is refreshed from the booking, then an alert is shown. Every "{locator}" is
        // replaced case-insensitively, so "{LOCATOR}" matches too; a null locator becomes "".
        checkinState.updateStateWithGetBookingResponse(getBookingResponse,true)
        view!!.showError(
            localizationUtils.get(R.string.alert_title_attention),
            localizationUtils.get(R.string.alert_message_splitted_booking)
                .replace("{locator}",
                    response.locator.orEmpty(),ignoreCase = true)
        ) {
            hideError()
        }
    }

    /**
     * Deliberately does nothing for this outcome.
     */
    override fun onPassengerAcceptanceSuccessWithNotShow(
        response: PostPassengerAcceptanceResponse
    ) {}

    /**
     * The booking state is refreshed first. Once the alert is dismissed, the same response
     * continues through onPassengerAcceptanceSuccess, so the accepted passengers still move on.
     */
    override fun onPassengerAcceptanceSucceededButSomeFailed(
        response: PostPassengerAcceptanceResponse,
        getBookingResponse: GetBookingResponse
    ) {
        checkinState.updateStateWithGetBookingResponse(getBookingResponse, true)
        view!!.showError(
            localizationUtils.get(R.string.alert_dialog_error_some_failed_checkin)
        ) {
            hideError()
            onPassengerAcceptanceSuccess(response)
        }
    }

    override fun onPassengerAcceptanceFailed(
        errorResponse: DefaultErrorResponse,
        getBookingResponse: GetBookingResponse
    ) {
        // The selection is cleared before the state is refreshed from the booking, then the server
        // message is shown.
        checkinState.clearSelectedPassengerAndSegments()
        checkinState.updateStateWithGetBookingResponse(getBookingResponse, true)
        view!!.showError(errorResponse.getErrorMessage())
    }

    /**
     * Runs the validator on every call; results are not cached.
     */
    private fun getPassengerValidationResult(): List<PassengerValidationResult> =
        checkinContactDataValidator.validate(checkinContactDataPresenterState, checkinState)

    /**
     * Returns true when every result is valid, including when the list is empty.
     */
    private fun isValid(): Boolean = getPassengerValidationResult().all { it.isValid() }

    fun onSubmitButtonClicked() {
        // Marking every passenger and the checks dirty makes the rebuilt view model show errors
        // for fields the user never touched.
        checkinContactDataPresenterState.passengerContactDataList.forEach { it.dirty = true }
        checkinContactDataPresenterState.checksDirty = true
        // Submits only if the form is valid and either the emergency switch is checked or the
        // emergency checks are not shown at all.
        if (isValid() && (checkinContactDataPresenterState.emergencyContactSwitchChecked() || !checkinContactDataPresenterState.emergencyChecksShow)) {
            showLoading()
            val updateAdditionalInfoRequest = additionalInfoRequestBuilder.buildForDisruptionContact(checkinContactDataPresenterState)
            checkinManager.updatePassengerContactData(checkinState.checkinId, updateAdditionalInfoRequest, this)

        } else {
            // The view is updated after the error so that the now-dirty fields display their
            // errors.
            view?.showError(localizationUtils.get(R.string.alert_message_error_passenger_form))
            updateView()
        }
    }

    /**
     * Continues to the cached booking, the same step the no-emergency branch of
     * onUpdateAdditionalInfoSuccess takes.
     */
    override fun onSuccess() {
        checkinManager.getCachedBookingInformation(checkinState.checkinId, this)
    }

    override fun onGetCachedBookingInformationSuccess(response: GetBookingResponse) {
        // The cached booking decides the next step. If any selected passenger can fill APIS,
        // security information is fetched for the wider set that also includes passengers needing
        // a gender update. If some only need gender, loading stops here. Otherwise acceptance is
        // sent.
        checkinState.updateStateWithGetBookingResponse(response, false)

        if (checkinState.selectedPassengerList.any { it.canFillApis() }) {
            val selectedPassengersIds = checkinState.selectedPassengersThatCanFillApisOrShouldUpdateGender.map { it.id }
            checkinManager.getSecurityInformationForPassengers(checkinState.checkinId, selectedPassengersIds, this)
        } else if (checkinState.selectedPassengerList.any { it.shouldOnlyFillGender() }) {
            hideLoading()
        } else {
            sendAcceptanceRequest()
        }
    }

    /**
     * Only the two emergency checks are stored here; other fields are ignored and, unlike
     * onViewChanged, the view is not rebuilt.
     */
    fun onEmergencyCheckChanged(fieldId: CheckinContactDataViewController.ContactDataFields, value: Boolean) {
        when (fieldId) {
            CheckinContactDataViewController.ContactDataFields.EMERGENCY_CHECK_1 -> {
                checkinContactDataPresenterState.emergencyContactCheck1 = value
            }
            CheckinContactDataViewController.ContactDataFields.EMERGENCY_CHECK_2 -> {
                checkinContactDataPresenterState.emergencyContactCheck2 = value
            }
            else -> {}
        }
    }

    fun onViewChanged(fieldId: CheckinContactDataViewController.ContactDataFields, passengerId: String?, value: Any?) {
        // Every field, including the screen-wide checks and the use-for-all flag, needs a
        // passengerId that matches a passenger. Otherwise the change is logged and dropped.
        val passsengerContactData = checkinContactDataPresenterState.passengerContactDataList.firstOrNull { it.passengerId == passengerId }
        if (passsengerContactData == null) {
            Timber.wtf("CheckinPassengerInfoItemView : passsengerContactData is empty")
            return
        }
        when (fieldId) {
            CheckinContactDataViewController.ContactDataFields.EMERGENCY_CHECK_1 -> {
                // A null value stores false.
                checkinContactDataPresenterState.emergencyContactCheck1 = value as Boolean? ?: false
                updateView()
            }
            CheckinContactDataViewController.ContactDataFields.EMERGENCY_CHECK_2 -> {
                checkinContactDataPresenterState.emergencyContactCheck2 = value as Boolean? ?: false
                updateView()
            }
            CheckinContactDataViewController.ContactDataFields.EMAIL -> {
                passsengerContactData.email = value as String?
                updateView()
            }
            CheckinContactDataViewController.ContactDataFields.USE_FOR_ALL_PASSENGERS -> {
                checkinContactDataPresenterState.useForAllChecked = (value as Boolean)
                updateView()
            }
            CheckinContactDataViewController.ContactDataFields.PHONE_NUMBER -> {
                // Input of up to 16 characters is accepted. A 17-character value is ignored and
                // the view is not rebuilt, so the previous number stays. A null value passes the
                // length check as 0 but is skipped by let.
                if((value as String?)?.length?:0 <= 16) {
                    (value as String?)?.let {
                        passsengerContactData.phoneNumber = it
                        updateView()
                    }
                }
            }
            CheckinContactDataViewController.ContactDataFields.PHONE_CODE -> {
                // A null code clears the passenger's phone code.
                passsengerContactData.phoneCode = value as PhoneCode?
                updateView()
            }
            CheckinContactDataViewController.ContactDataFields.EMERGENCY_CONTACT_NAME -> {
                (value as String?)?.let {
                    // Names of up to 59 characters are stored; a 60-character name is ignored
                    // without a view update.
                    if(it.length <= 59) {
                        passsengerContactData.emergencyName = it
                        updateView()
                    }
                }
            }
            CheckinContactDataViewController.ContactDataFields.EMERGENCY_CONTACT_PHONE -> {
                passsengerContactData.emergencyPhone = (value as String?)
                updateView()
            }
            CheckinContactDataViewController.ContactDataFields.EMERGENCY_CONTACT_PHONE_CODE -> {
                // Only the code string is kept, not the PhoneCode object.
                passsengerContactData.emergencyPhoneCode = (value as PhoneCode).code
                updateView()
            }
        }
    }

    private fun sendAcceptanceRequest() {
        // Builds the acceptance from the selected segments, copied to a list, and the selected
        // passengers, with the flag set to true.
        val postPassengerAcceptanceRequest = postPassengerAcceptanceRequestBuilder
                .buildPostPassengerAcceptance(true, checkinState.selectedSegments.toList(), checkinState.selectedPassengerList)
        checkinManager.postPassengerAcceptance(checkinState.checkinId, postPassengerAcceptanceRequest, this)
    }


    private fun updateView() {
        // Every change rebuilds the whole view model from both states; this throws if no view is
        // attached.
        view!!.update(checkinContactDataViewModelBuilder.build(checkinContactDataPresenterState, checkinState))
    }

    /**
     * The presenter needs at least one selected passenger in checkinState.
     */
    override fun hasRequiredState(): Boolean = checkinState.selectedPassengerList.isNotEmpty()

    override fun onGetSecurityInformationError(error: HttpClientError) {
        onGenericError(error)
        hideLoading()
    }

    /**
     * Loading is hidden and the response stored before navigating to the contact-info screen.
     */
    override fun onGetAdditionalInformationSuccess(response: GetAdditionalInformationResponse, passengerId: String) {
        hideLoading()
        checkinState.additionalInformationResponse = response
        view?.navigateToCheckinContactInfo()
    }

    /**
     * Shows the same session-expired error as onCheckinExpired.
     */
    override fun onExpired(error: HttpClientError) {
        view?.showSessionExpiredError()
    }

    /**
     * Shows an error without a message.
     */
    override fun onGetBoardingPassesFailure(errorAs: DefaultErrorResponse) {
        hideLoading()
        view?.showError()
    }


    /**
     * Only shows the information dialog, whose accept button dismisses it. The check's value is
     * set through onEmergencyCheckChanged or onViewChanged.
     */
    fun emergencyCheck1Clicked() {
        view!!.showBigAlert(
            IberiaBigDialogViewModel(
                localizationUtils.get(R.string.title_modal_check1_USA_API_conditions),
                listOf(localizationUtils.get(R.string.label_modal_check1_USA_API_conditions)),
                localizationUtils.get(R.string.button_accept),
                { it.dismiss() },
                R.drawable.ic_info_black
            )
        )
    }
}
