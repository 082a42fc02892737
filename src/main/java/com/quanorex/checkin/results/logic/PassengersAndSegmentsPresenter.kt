/*
 * Drives the check-in screen where the user picks segments and passengers, then runs the
 * submission chain that follows. init fills CheckinState, seeding it from the air shuttle bridge
 * when that holds a booking, and renders both lists. Selection callbacks update CheckinState and
 * toggle the submit button. onCheckinSubmit can show an inhibition alert first; progressToCheckin
 * then routes to the health statement, contact info, APIS, gender-only APIS or the acceptance
 * request. The listener callbacks continue the chain from acceptance through ancillaries and
 * boarding passes to the contact info screen.
 */
package com.quanorex.checkin.results.logic

import com.quanorex.android.R
import com.quanorex.booking.upselling.logic.viewModels.builders.FareWarningDialogViewModelBuilder
import com.quanorex.core.services.orm.responses.entities.RelatedContentPair
import com.quanorex.checkin.common.logic.utils.AirShuttleToCheckinStateBridge
import com.quanorex.checkin.common.logic.viewModels.CheckinPassengerViewModel
import com.quanorex.checkin.common.logic.viewModels.CheckinSegmentViewModel
import com.quanorex.checkin.common.logic.viewModels.builders.CheckinSegmentViewModelFactory
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.CheckinSegment
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetAdditionalInfoAndEmergencyContactListener
import com.quanorex.checkin.net.listeners.GetAdditionalInformationListener
import com.quanorex.checkin.net.listeners.GetBoardingPassesListener
import com.quanorex.checkin.net.listeners.GetSecurityInformationListener
import com.quanorex.checkin.net.listeners.PostPassengerAcceptanceListener
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.checkin.results.logic.utils.SegmentSelectionHelper
import com.quanorex.checkin.results.ui.PassengersAndSegmentsViewController
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse
import com.quanorex.core.services.pacc.responses.GetEmergencyContactInformationResponse
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import com.quanorex.core.ui.dialogs.AircheckDialogViewModel
import com.quanorex.core.ui.dialogs.IberiaBottomDialogViewModel
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.core.utils.Lists
import com.quanorex.core.utils.LocalizationUtils

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements the six listener interfaces so it can pass itself as the callback to CheckinManager,
 * AncillariesManager and CommonsManager. All flow data is read from and written to the injected
 * CheckinState.
 */
class PassengersAndSegmentsPresenter @Inject constructor(private val checkinState: CheckinState,
                                                         private val checkinManager: CheckinManager,
                                                         private val commonsManager: CommonsManager,
                                                         private val ancillariesManager: AncillariesManager,
                                                         private val localizationUtils: LocalizationUtils,
                                                         private val checkinSegmentViewModelFactory: CheckinSegmentViewModelFactory,
                                                         private val segmentSelectionHelper: SegmentSelectionHelper,
                                                         private val postPassengerAcceptanceRequestBuilder: PostPassengerAcceptanceRequestBuilder,
                                                         private val airShuttleToCheckinStateBridge: AirShuttleToCheckinStateBridge,
                                                         private val userManager: UserManager,
                                                         private val dateUtils: DateUtils,
                                                         private val analyticsManager: IBAnalyticsManager,
                                                         private val fareWarningDialogViewModelBuilder: FareWarningDialogViewModelBuilder,
                                                         private val checkinPassengerViewModelBuilder: CheckinPassengerViewModelBuilder) : BasePresenter<PassengersAndSegmentsViewController>(),
		PostPassengerAcceptanceListener, GetSecurityInformationListener, GetAdditionalInformationListener, GetBoardingPassesListener, ExpirableListener, GetAdditionalInfoAndEmergencyContactListener {
	
	// Set when the inhibition bottom alert is shown, so a second submit in the same cycle skips
	// the alert. Each init resets it to false.
	private var inhibitBoardingPassShowed = false
	
	// The state counts as usable when the bridge still holds a booking, which init copies into
	// CheckinState, or when CheckinState already has its basic data.
	override fun hasRequiredState(): Boolean {
		return airShuttleToCheckinStateBridge.getBookingResponse != null || checkinState.hasBasicState()
	}
	
	// Set only when progressToCheckin goes straight to the health statement. afterReattach reads
	// it with dangerousAgreementProcessFinished to resume the submission.
	private var healthAndDangerousItemsConditionsShown = false
	
	override fun afterAttach() {
		// init runs first so both lists are on screen before the view checks every segment and
		// passenger.
		init()
		view?.checkAllSegmentAndPassengerChecks()
		analyticsManager.sendCheckinView("vuelos pasajeros")
	}
	
	override fun afterReattach() {
		// Only for the case where the health and dangerous items agreement was just accepted
		if (checkinState.dangerousAgreementProcessFinished && healthAndDangerousItemsConditionsShown) {
			// init is not called on this path, so inhibitBoardingPassShowed keeps its value and
			// the inhibition alert is not shown again. The flag is cleared afterwards so a later
			// reattach takes the rebuild branch.
			onCheckinSubmit()
			healthAndDangerousItemsConditionsShown = false
		} else {
			// init rebuilds the lists from state; the next line then reapplies the stored
			// selection to them.
			init()
			
			// Keep current selection state
			view?.checkSelectedSegmentAndPassengers(checkinState.selectedSegments, checkinState.selectedPassengers)
		}
	}
	
	private var gettingBoardingPasses = false
	
	// region PostPassengerAcceptanceListener
	override fun onPassengerAcceptanceSuccess(response: PostPassengerAcceptanceResponse) {
		// Accepted passengers and seats are stored before branching. When the response carries
		// upgrading info, the flow stops at the upgrading view. Otherwise, if ancillaries are
		// available and their summary loads, the flow goes to the ancillaries list. If ancillaries
		// are unavailable or either call fails, boarding passes are requested, and that result
		// reaches onGetBoardingPassesSuccess.
		checkinState.setAcceptedPassengersAndAssignedSeats(response.acceptedSegments)
		if (response.upgrading != null) {
			checkinState.upgradingInfo = response.upgrading
			hideLoading()
			view!!.navigateToUpgradingView()
		} else {
			checkinState.setAcceptedPassengersAndAssignedSeats(response.acceptedSegments)
			
			ancillariesManager.getAncillaries(checkinState.flowId, {
				if (it.isAnyAvailable) {
					checkinState.ancillariesResponse = it
					
					ancillariesManager.getAncillariesSummary(checkinState.flowId, {
						checkinState.ancillariesSummaryResponse = it
						// The current locale's country becomes the payment issuing country before
						// the ancillaries list opens.
						checkinState.currentPaymentIssuingCountry = localizationUtils.getCurrentLocale().country
						
						hideLoading()
						view?.navigateToAncillariesList()
					}, {
						checkinManager.getBoardingPasses(checkinState.flowId, this)
					}, this)
				} else {
					checkinManager.getBoardingPasses(checkinState.checkinId, this)
				}
			}, {
				checkinManager.getBoardingPasses(checkinState.flowId, this)
			}, this)
		}
	}
	
	// The booking was split. State is refreshed from the new booking, and the message has
	// {locator} replaced by the response locator, which must be non-null. Dismissing the message
	// re-renders the lists through init.
	override fun onPassengerAcceptanceSuccessWithSplit(response: PostPassengerAcceptanceResponse, getBookingResponse: GetBookingResponse) {
		checkinState.updateStateWithGetBookingResponse(getBookingResponse, true)
		
		val message = localizationUtils.get(R.string.alert_message_splitted_booking)
				.replace("{locator}", response.locator!!)
		view!!.showError(localizationUtils.get(R.string.alert_title_attention), message) {
			hideError()
			init()
		}
	}
	
	// Some acceptances failed. State is refreshed, and after the message is dismissed the normal
	// success path runs with the same response.
	override fun onPassengerAcceptanceSucceededButSomeFailed(response: PostPassengerAcceptanceResponse, getBookingResponse: GetBookingResponse) {
		checkinState.updateStateWithGetBookingResponse(getBookingResponse, true)
		
		view!!.showError(localizationUtils.get(R.string.alert_dialog_error_some_failed_checkin)) {
			hideError()
			onPassengerAcceptanceSuccess(response)
		}
	}
	
	// The selection is cleared before the state refresh and init. As a result,
	// onViewSelectionChanges inside init finds empty selections and disables the submit button.
	override fun onPassengerAcceptanceFailed(errorResponse: DefaultErrorResponse, getBookingResponse: GetBookingResponse) {
		checkinState.clearSelectedPassengerAndSegments()
		checkinState.updateStateWithGetBookingResponse(getBookingResponse, true)
		init()
		view!!.showError(errorResponse.getErrorMessage())
	}
	// endregion
	
	// region GetBoardingPassesListener
	override fun onGetBoardingPassesSuccess(boardingCardMethods: GetBoardingPassesMethodsResponse) {
		// The methods response is stored. Additional info and emergency contacts are then fetched
		// for every passenger in selectedPassengerList, and the result reaches
		// onGetAdditionalInfoAndEmergencyContactSuccess.
		checkinState.boardingPassesMethodsResponse = boardingCardMethods
		gettingBoardingPasses = true
		checkinManager.getAdditionalInfoAndEmergencyContacts(checkinState.flowId, checkinState.selectedPassengerList.map { it.id }, this)
	}
	
	override fun onGetAdditionalInfoAndEmergencyContactSuccess(
			getAdditionalInformationResponse: GetAdditionalInformationResponse,
			getEmergencyContactInformationResponse: GetEmergencyContactInformationResponse,
			passengerIds: List<String>
	) {
		checkinState.additionalInformationResponse = getAdditionalInformationResponse
		// Each requested id gets its matching emergency contact entry, or null. For example, ids
		// [A, B] with a response holding only A store an entry for A and null for B.
		passengerIds.forEach {
			checkinState.setEmergencyContactInfoForPassenger(it, getEmergencyContactInformationResponse.firstOrNull { response -> it == response.passengerId })
		}
		hideLoading()
		view!!.navigateToCheckinContactInfo()
	}
	
	// Called for expiry, both directly and through onExpired. The view receives the locator and
	// surname, presumably to restart the session.
	override fun onCheckinExpired() {
		hideLoading()
		view!!.onCheckinSessionExpired(checkinState.locatorAndSurname)
	}
	
	override fun onGetBoardingPassesFailure(error: DefaultErrorResponse) {
		// Dispatch is on the first error code. PAC_BPM_9014 hides loading and shows a seat warning
		// that its own button dismisses. PAC_BPM_9017 opens the boarding pass method selector
		// without hiding loading. Any other code shows the generic service error.
		when {
			error.getFirstErrorCode() == "PAC_BPM_9014" -> {
				view?.hideLoading()
				view?.showError(localizationUtils.get(R.string.alert_early_checkin_seat_warn)) {
					it.dismiss()
				}
			}
			error.getFirstErrorCode() == "PAC_BPM_9017" ->
				view?.navigateToBoardingPassMethodSelectorView()
			else -> {
				view?.hideLoading()
				view?.showError(localizationUtils.get(R.string.alert_message_service_error))
			}
		}
	}
	// endregion
	
	// region GetSecurityInformationListener
	override fun onGetSecurityInformationSuccess(response: GetSecurityInformationResponse, countries: List<Country>) {
		// The response and countries are stored before navigating. For a logged-in user, travel
		// info is fetched first. On failure it is only logged and the user still reaches APIS, so
		// travel info is optional.
		checkinState.setSecurityInformationResponse(response)
		checkinState.countries = countries
		if (userManager.isUserLogged()) {
			userManager.getTravelInfo({ travelInfoResponse ->
				checkinState.getTravelInfoResponse = travelInfoResponse
				hideLoading()
				view!!.navigateToApis()
			}, {
				Timber.e("Failed to retrieve the travel info")
				hideLoading()
				view!!.navigateToApis()
			})
		} else {
			hideLoading()
			view!!.navigateToApis()
		}
	}
	
	// The spinner is hidden and the generic service error is shown.
	override fun onGetSecurityInformationError(error: HttpClientError) {
		hideLoading()
		view?.showError(localizationUtils.get(R.string.alert_message_service_error))
	}
	// endregion
	
	// region Actions
	fun onSegmentClosedInfoClick(checkinSegmentViewModel: CheckinSegmentViewModel) {
		// Shows the status message of the first uncheckable passenger in the segment. The segment
		// must exist. If no passenger is uncheckable, the method throws NoSuchElementException, so
		// it must only be offered for segments that have such a passenger.
		val segment = checkinState.getSegmentWithId(checkinSegmentViewModel.id)!!
		for (passenger in segment.passengers) {
			if (passenger.isUncheckable) {
				view!!.showError(localizationUtils.get(R.string.alert_title_info), passenger.status.message)
				return
			}
		}
		throw NoSuchElementException("Collection contains no element matching the predicate.")
	}
	
	fun onPassengerSelected(id: String, isSelected: Boolean, passengers: List<CheckinPassengerViewModel>) {
		// After the selection changes, the aircheck message is hidden when any selected segment
		// contains a selected passenger with a non-null inhibitBoardingCard. For example, P
		// selected on segment S1 with inhibitBoardingCard set leads to
		// updateAircheckMessage(false).
		val passenger = checkinState.getPassengerWithId(id)
		if (isSelected) {
			checkinState.addSelectedPassenger(passenger)
		} else {
			checkinState.removeSelectedPassenger(passenger)
		}
		view?.run {
			val hasInhibitedBoardingPass = checkinState.selectedSegments.any { segment ->
				segment.passengers.any { segmentPassenger ->
					segmentPassenger.inhibitBoardingCard != null && checkinState.selectedPassengers.any { it.id == segmentPassenger.id }
				}
			}
			updateAircheckMessage(!hasInhibitedBoardingPass)
		}
		onViewSelectionChanges()
	}
	
	fun onSegmentSelected(checkinSegmentViewModel: CheckinSegmentViewModel, isSelected: Boolean) {
		// The helper computes the new selection from all segments, the segment groups, the current
		// selection and the toggled id. The alert check must run before the assignment below,
		// because it compares the old checkinState.selectedSegments with the new set.
		val checkinSegmentsInGroup = checkinState.checkinSegmentsInGroup
		val selectedSegments = segmentSelectionHelper.getSelectedSegments(checkinState.allSegments, checkinSegmentsInGroup, checkinState.selectedSegments, checkinSegmentViewModel.id, isSelected)
		
		val showAlert = segmentSelectionHelper.shouldShowEarlyChekinDeselectAlert(checkinState.allSegments, checkinSegmentsInGroup, checkinState.selectedSegments, selectedSegments, checkinSegmentViewModel.id, isSelected)
		if (showAlert) {
			view!!.showError(localizationUtils.get(R.string.alert_title_info), localizationUtils.get(R.string.alert_early_cki_segment_deselection))
		}
		
		checkinState.selectedSegments = selectedSegments
		
		// The computed set, not just the tapped segment, is pushed to the view so the checkboxes
		// match the state.
		view!!.checkSelectedSegmentAndPassengers(selectedSegments, checkinState.selectedPassengers)
		
		onViewSelectionChanges()
	}
	
	fun onCheckinSubmit() {
		// A second step is needed when any selected passenger's requiredInformation contains
		// CONTACT_DATA or EMERGENCY_DATA.
		val selectedPassengers = checkinState.selectedPassengerList
		val needsSecondStep = selectedPassengers.any { it.requiredInformation.contains("CONTACT_DATA") || it.requiredInformation.contains("EMERGENCY_DATA") }
		
		// The alert triggers when some selected segment has every passenger with
		// inhibitBoardingCard set, and the alert has not been shown yet. Because all returns true
		// on an empty list, a selected segment with no passengers also triggers it. The flow
		// continues only from the alert's primary button.
		if (checkinState.selectedSegments.any { segment -> segment.passengers.all { it.inhibitBoardingCard != null } } && !inhibitBoardingPassShowed) {
			inhibitBoardingPassShowed = true
			checkinState.inhibitBoardingCardDownload = true
			val popupTitle = localizationUtils.get(R.string.title_alert_inhibition)
			val popupMessage = localizationUtils.get(R.string.label_alert_desc_inhibition)
			val primaryButtonText = localizationUtils.get(R.string.button_continue)
			val message = IberiaBottomDialogViewModel(com.zenmeto.R.drawable.ic_warning_red, popupTitle, popupMessage, primaryButtonText)
			(view!!).showBottomAlert(message) {
				progressToCheckin(needsSecondStep, selectedPassengers)
			}
		} else {
			progressToCheckin(needsSecondStep, selectedPassengers)
		}
	}
	
	// Until the dangerous items agreement is finished, the user goes either to the tracing dialog,
	// when related content has TRACING_REQ_INFO, or to the health statement. After that, the
	// branches apply in order: contact/emergency data, APIS-capable passengers, gender-only
	// passengers, then the acceptance request. For example, one passenger needing CONTACT_DATA
	// plus another who canFillApis takes the contact branch.
	private fun progressToCheckin(needsSecondStep: Boolean, selectedPassengers: List<CheckinPassenger>) {
		if (!checkinState.dangerousAgreementProcessFinished) {
			val data = checkinState.relatedContent.firstOrNull { (key, _) -> key == "TRACING_REQ_INFO" }
			data?.let {
				val viewModel = fareWarningDialogViewModelBuilder.build(RelatedContentPair(it.key, it.value))
				view!!.showTracingUSA(viewModel)
			} ?: run {
				healthAndDangerousItemsConditionsShown = true
				view!!.navigateToHealthStatement(true)
			}
		} else {
			if (needsSecondStep) {
				showLoading()
				// Only the passengers that need contact or emergency data are sent, not the whole
				// selection.
				val passengerIds = selectedPassengers.filter { it.requiredInformation.contains("CONTACT_DATA") || it.requiredInformation.contains("EMERGENCY_DATA") }.map { it.id }
				// Phone codes load before additional info; onGetPhoneCodesSuccess stores them and
				// chains the next request.
				commonsManager.getPhoneCodes({
					onGetPhoneCodesSuccess(it, passengerIds)
				}, {
					view?.showError(it)
				}, this)
			} else if (selectedPassengers.any { it.canFillApis() }) {
				// The ids come from the state's list of selected passengers that can fill APIS or
				// should update gender, which is broader than the test above.
				val passengerIds = checkinState.selectedPassengersThatCanFillApisOrShouldUpdateGender.map { it.id }
				checkinManager.getSecurityInformationForPassengers(checkinState.checkinId, passengerIds, this)
			} else if (selectedPassengers.any { it.shouldOnlyFillGender() }) {
				hideLoading()
				view!!.navigateToOnlyGenderApis()
			} else {
				showLoading()
				sendAcceptanceRequest()
			}
		}
	}
	
	// The codes are stored in state before the request, and the result arrives in
	// onGetAdditionalInfoAndEmergencyContactSuccess.
	private fun onGetPhoneCodesSuccess(phoneCodes: List<PhoneCode>, passengerIds: List<String>) {
		checkinState.phoneCodes = phoneCodes
		checkinManager.getAdditionalInfoAndEmergencyContacts(checkinState.checkinId, passengerIds, this)
	}
	
	// The spinner is hidden, the response is stored, and the contact info screen opens.
	override fun onGetAdditionalInformationSuccess(response: GetAdditionalInformationResponse, passengerId: String) {
		hideLoading()
		checkinState.additionalInformationResponse = response
		view!!.navigateToCheckinContactInfo()
	}
	
	// After the no-show notice is dismissed, loading is shown again and the normal success path
	// runs with the same response.
	override fun onPassengerAcceptanceSuccessWithNotShow(response: PostPassengerAcceptanceResponse) {
		view!!.showError(localizationUtils.get(R.string.label_alert_noShow)) {
			hideError()
			showLoading()
			onPassengerAcceptanceSuccess(response)
		}
	}
	
	// The passenger must exist. Passengers with an allowed status who cannot fill APIS open the
	// fill data screen. Otherwise any reason is shown, and with no reason nothing is shown. The
	// agreement flag is recomputed in every case.
	fun onPassengerClicked(id: String) {
		val passengerWithId = checkinState.getPassengerWithId(id)!!
		if (passengerWithId.isStatusAllowed && !passengerWithId.canFillApis()) {
			view!!.navigateToPassengerFillData(id)
		} else if (passengerWithId.reason != null) {
			view!!.showError(localizationUtils.get(R.string.alert_title_info), passengerWithId.reason)
		}
		reviewDangerousItemsAcceptance()
	}
	
	// The flag becomes true only when every selected passenger is checked on every selected
	// segment and no segment in allSegments is still checkable. A passenger absent from a selected
	// segment counts as unchecked. For example, P1 checked on S1 but missing from S2 gives false.
	// With an empty selection, only the checkable test decides. Each call overwrites any earlier
	// value.
	private fun reviewDangerousItemsAcceptance() {
		
		val allSelectedPassengersChecks = checkinState.selectedPassengers.all { passenger ->
			checkinState.selectedSegments.all { segment ->
				segment.passengers.firstOrNull { it.id == passenger.id }?.isChecked() == true
			}
		} && checkinState.allSegments.none { it.isCheckable() }
		
		checkinState.dangerousAgreementProcessFinished = allSelectedPassengersChecks
		
	}
	
	// The server session for checkinId is deleted before returning to the check-in start.
	fun onBack() {
		checkinManager.deleteSession(checkinState.checkinId)
		view!!.navigateToCheckinStart()
	}
	
	// endregion
	
	// region Private methods
	private fun init() {
		// Bridge data must be copied into CheckinState first, because everything below reads from
		// it. Previously accepted passengers are dropped before the view models are built.
		recoverBridgeStateIfPresent()
		
		inhibitBoardingPassShowed = false
		checkinState.removePreviouslyAcceptedPassengers()
		val segmentViewModels = getSegmentViewModels(checkinState.allSegments)
		
		val passengerViewModels = checkinState.passengers.map { checkinPassengerViewModelBuilder.build(it, checkinState) }
		
		view!!.showSegments(segmentViewModels, checkinState.allSegments.any { it.airCheck })
		view!!.showPassengers(passengerViewModels)
		// A digital boarding message takes precedence over the migration form entry, which appears
		// only when related content has IMMIGRATION_REQ_INFO.
		if (checkinState.digitalBoarding != null) {
			view?.showDigitalBoarding(checkinState.digitalBoarding!!.message)
		} else if (checkinState.relatedContent.any { (key, _) -> key == "IMMIGRATION_REQ_INFO" }) {
			view?.showMigrationFormAccess()
		}
		view!!.setSubmitText(LocalizationUtils.capitalizeFirstCharacter(localizationUtils.get(R.string.button_continue)))
		showHideDangerousItemsTexts()
		
		view?.let {
			val isAirCheck = checkinState.outwardSegments.any { it.airCheck } || checkinState.returnSegments.any { it.airCheck }
			it.showAircheck(isAirCheck)
		}
		
		onViewSelectionChanges()
	}
	
	// The agreement flag is recomputed first. When the agreement is finished, hideAgreementText
	// receives bold-formatted texts, one built from lines l1 and l2 and one from l3. Otherwise it
	// receives two nulls.
	private fun showHideDangerousItemsTexts() {
		reviewDangerousItemsAcceptance()
		if (checkinState.dangerousAgreementProcessFinished) {
			view!!.hideAgreementText(localizationUtils.getStringWithBold(listOf(R.string.label_show_health_dangerous_l1, R.string.label_show_health_dangerous_l2), true),
					localizationUtils.getStringWithBold(Lists.of(R.string.label_show_health_dangerous_l3), true))
		} else {
			view!!.hideAgreementText(null, null)
		}
	}
	
	// The bridge is cleared after its checkin id, booking and locator/surname are copied. Later
	// init calls therefore skip this block and keep the current state.
	private fun recoverBridgeStateIfPresent() {
		// This will be present in airshuttle transfer
		if (airShuttleToCheckinStateBridge.getBookingResponse != null) {
			checkinState.checkinId = airShuttleToCheckinStateBridge.getBookingResponse.checkinId
			checkinState.updateStateWithGetBookingResponse(airShuttleToCheckinStateBridge.getBookingResponse, false)
			checkinState.locatorAndSurname = LocatorAndSurname(airShuttleToCheckinStateBridge.locator, airShuttleToCheckinStateBridge.surname)
			airShuttleToCheckinStateBridge.clear()
		}
	}
	
	private fun getSegmentViewModels(allSegments: List<CheckinSegment>): List<CheckinSegmentViewModel> {
		return allSegments.map { checkinSegmentViewModelFactory.build(it) }
	}
	
	// The button is enabled only when both the passenger and segment selections are non-empty. For
	// example, two passengers with zero segments leaves it disabled.
	private fun onViewSelectionChanges() {
		showHideDangerousItemsTexts()
		if (view == null) return
		if (checkinState.selectedPassengers.isEmpty() || checkinState.selectedSegments.isEmpty()) {
			view!!.disableCheckinButton()
		} else {
			view!!.enableCheckinButton()
		}
	}
	
	// The request is built from the selected segments and passengers and posted under checkinId.
	// The result returns through one of the onPassengerAcceptance callbacks.
	fun sendAcceptanceRequest() {
		val request = postPassengerAcceptanceRequestBuilder.buildPostPassengerAcceptance(true, checkinState.selectedSegmentList, checkinState.selectedPassengerList)
		checkinManager.postPassengerAcceptance(checkinState.checkinId, request, this)
	}
	
	// Expiry reported through ExpirableListener gets the same handling as onCheckinExpired.
	override fun onExpired(error: HttpClientError) {
		onCheckinExpired()
	}
	
	// endregion
	fun tracingUsaAccepted() {
		view!!.navigateToHealthStatement(true)
	}
	
	// On OK, the dialog passes the airport codes of the first segment with check-in open. Empty
	// strings are passed when there is no such segment. Cancel only dismisses.
	fun navigateToMigrationInfo() {
		view?.let {
			it.showError(IberiaDialogViewModel(
					localizationUtils.get(R.string.alert_title_digital_boarding),
					localizationUtils.get(R.string.alert_label_digital_boarding),
					localizationUtils.get(R.string.button_ok),
					localizationUtils.get(R.string.button_cancel),
					{ dialog ->
						dialog.dismiss()
						val segment = checkinState.allSegments.firstOrNull { it.isCheckinOpen() }
						view!!.navigateToMigrationInfo(segment?.departure?.airportCode ?: "", segment?.arrival?.airportCode ?: "")
					},
					{ dialog -> dialog.dismiss() },
					true))
		}
	}
	
	// On OK, the URL of the first digital boarding segment opens. This requires digitalBoarding to
	// be non-null and its segment list to be non-empty.
	fun onDocumentationRequired() {
		view?.let { presenterView ->
			presenterView.showError(IberiaDialogViewModel(
					localizationUtils.get(R.string.alert_title_digital_boarding),
					localizationUtils.get(R.string.alert_label_digital_boarding),
					localizationUtils.get(R.string.button_ok),
					localizationUtils.get(R.string.button_cancel),
					{ dialog ->
						dialog.dismiss()
						view?.openExternalUri(checkinState.digitalBoarding!!.digitalBoardings.segments.first().url)
					},
					{ dialog -> dialog.dismiss() },
					true))
		}
	}
	
	fun onUpdateDocuments() {
		// Nothing happens when no segment has airCheck or the first such segment's URL is null or
		// empty.
		if (checkinState.allSegments.firstOrNull { it.airCheck }?.airCheckURL.isNullOrEmpty()) return
		view?.let { presenterView ->
			presenterView.openExternalUri(checkinState.allSegments.firstOrNull { it.airCheck }?.airCheckURL)
		}
	}
	
	// Exactly one airCheck segment fills the dialog; zero or several show the default one. For
	// example, codes AAA and BBB give " · AAA -  BBB · ". The departure date must be non-null. The
	// URL label shows the not-available text only when the URL is missing.
	fun onAirCheckPressed() {
		val airChecks = checkinState.allSegments.filter { it.airCheck }
		val dialogViewModel = if (airChecks.size == 1) {
			val departureInfo =
					" · ${airChecks.first().departure.airportCode}" +
							" -  ${airChecks.first().arrival.airportCode} · "
			val urlLabel = if (checkinState.allSegments.firstOrNull { it.airCheck }?.airCheckURL.isNullOrEmpty()) localizationUtils.get(R.string.label_not_available) else ""
			AircheckDialogViewModel(airChecks.first().flightNumberToShow, departureInfo, dateUtils.getDateWithDayAtStart(airChecks.first().departure.date!!), urlLabel)
		} else {
			AircheckDialogViewModel()
		}
		view!!.showAircheckDialog(dialogViewModel)
	}
}
