/*
 * Drives the APIS passenger-data form for the passengers selected in a check-in. On attach it
 * builds an `ApisPresenterState` from the shared `CheckinState`. Every field edit from
 * `ApisViewController` is written into the current `PassengerApis` (or its infant) and the view
 * model is rebuilt. Submitting sends the data for one passenger at a time and moves to the next.
 * After the last passenger it reloads the booking and then either reports which passengers failed,
 * asks for security information again for EVUS visas, or posts passenger acceptance.
 * `presenterState` is created only in `afterAttach` and is dereferenced with `!!` by nearly every
 * handler, so the view must attach before any callback reaches this class.
 */
package com.quanorex.checkin.apis.logic

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.data.HttpClientError
import com.quanorex.checkin.apis.logic.helpers.ApisErrorDialogHelper
import com.quanorex.checkin.apis.logic.models.ApiAddress
import com.quanorex.checkin.apis.logic.models.DestinationAddress
import com.quanorex.checkin.apis.logic.models.PassengerApis
import com.quanorex.checkin.apis.logic.models.SelectableType
import com.quanorex.checkin.apis.logic.state.ApisPresenterState
import com.quanorex.checkin.apis.logic.state.ApisPresenterStateBuilder
import com.quanorex.checkin.apis.logic.viewModels.builders.ApisViewModelBuilder
import com.quanorex.checkin.apis.ui.ApisViewController
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.models.Gender
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.GetSecurityInformationListener
import com.quanorex.checkin.net.listeners.PassengerAcceptanceAndUpdateBookingListener
import com.quanorex.checkin.net.listeners.PutSecurityInformationErrorListener
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder
import com.quanorex.checkin.requests.builders.PutSecurityRequestBuilder
import com.quanorex.checkin.responses.PassengersErrorsResponse
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.models.PickerForCreditCardSelectable
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.models.Title
import com.quanorex.core.net.requests.builder.SaveTravelInfoRequestBuilder
import com.quanorex.core.net.responses.GetTravelInfoResponse
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument
import com.quanorex.core.services.trm.responses.entities.IdentificationDocumentType
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.IberiaBigDialogViewModel

import javax.inject.Inject

import org.joda.time.LocalDate

import rx.functions.Action0
import rx.functions.Action1

import timber.log.Timber

/**
 * Dependencies come in through the injected constructor. Because the class implements the three
 * listener interfaces, `this` is handed to `CheckinManager` calls and receives their error and
 * result callbacks.
 */
class ApisPresenter @Inject
constructor(checkinState: CheckinState, checkinManager: CheckinManager,
                     commonsManager: CommonsManager, private val presenterStateBuilder: ApisPresenterStateBuilder,
                     private val apisViewModelBuilder: ApisViewModelBuilder,
                     private val putSecurityRequestBuilder: PutSecurityRequestBuilder,
                     apisErrorDialogHelper: ApisErrorDialogHelper,
                     private val postPassengerAcceptanceRequestBuilder: PostPassengerAcceptanceRequestBuilder,
                     private val localizationUtils: LocalizationUtils,
                     private val userManager: UserManager,
                     private val userStorageService: UserStorageService,
                     private val saveTravelInfoRequestBuilder: SaveTravelInfoRequestBuilder,
                     ancillariesManager: AncillariesManager) : BaseApisPresenter(checkinState, apisErrorDialogHelper, commonsManager, checkinManager, ancillariesManager),
                                                               PutSecurityInformationErrorListener,
                                                               GetSecurityInformationListener,
                                                               PassengerAcceptanceAndUpdateBookingListener {

    // Null until `afterAttach`; the handlers use `!!` on it, so they throw if the view calls them
    // before attaching.
    private var presenterState: ApisPresenterState? = null

    // Only the security information response is required; travel info and phone codes may be
    // absent, and the code below checks for them.
    override fun hasRequiredState(): Boolean {
        return checkinState.getSecurityInformationResponse != null
    }

    override fun afterAttach() {
        // Replaces any earlier state with one freshly built from `checkinState` on every attach.
        presenterState = presenterStateBuilder.build(checkinState)

        // The save-documents option is shown whenever a user is logged in. Saved documents are
        // preloaded only if the current passenger is that user and their travel info is already
        // loaded.
        if (currentPassengerIsLoggedUser() && userManager.isUserLogged() && checkinState.getGetTravelInfoResponse() != null) {
            (view as ApisViewController).showSaveDocumentsContainer(true)
            preloadDocumentWhenIsTheOnlyOne()
        } else if (userManager.isUserLogged()) {
            (view as ApisViewController).showSaveDocumentsContainer(true)
        } else {
            (view as ApisViewController).showSaveDocumentsContainer(false)
        }
        // Asynchronous: the `updateView()` below can run before the phone codes arrive, and a
        // failure only shows a generic error.
        commonsManager.getPhoneCodes({ response -> checkinState.setPhoneCodes(response) }, { error ->
            showError()
        }, this)

        updateView()

        // Runs after the first render, so the dialog appears over an already filled form.
        showSurnameAlertIfSpanishNationalitySelected()
    }

    // Fills the form from the logged user's saved data at most once. A non-null name means it was
    // already filled or typed, and then nothing is overwritten.
    private fun preloadDocumentWhenIsTheOnlyOne() {
        if (presenterState!!.currentPassengerApis.basicInfo.name != null) return
        val currentPassenger = currentPassenger
        presenterState!!.currentPassengerApis.basicInfo.apply {
            // `!!` holds because the caller already checked that the current passenger matched the
            // logged user.
            name = currentPassenger!!.name
            surname = currentPassenger.surname
        }

        // Preloading happens only when exactly one saved document exists; with zero or two or
        // more, just the names are copied.
        val identificationDocuments = checkinState.getTravelInfoResponse.identificationDocuments
        // A lone visa is not used as the mandatory document type. A new
        // `IdentificationDocumentType` is selected instead, and the visa is still added through
        // `onSavedDocumentSelected`.
        if (identificationDocuments.size == 1 && identificationDocuments[0].type.code == IdentificationDocumentType.VISA_CODE) {
            presenterState!!.currentPassengerApis.mandatoryDocumentTypeSelected = IdentificationDocumentType("", "")
            // The selectable's id is `type.code + number`, the same key `onSavedDocumentSelected`
            // uses to find the document again.
            onSavedDocumentSelected(getSelectableForDocument(identificationDocuments[0]))
        } else if (identificationDocuments.size == 1) {
            presenterState!!.currentPassengerApis.mandatoryDocumentTypeSelected = identificationDocuments[0].type
            onSavedDocumentSelected(getSelectableForDocument(identificationDocuments[0]))
        }
    }

    override fun onSkipButtonClick() {
        // Read before the removals below, so the next passenger is resolved against the list that
        // still contains the skipped one.
        val nextPassenger = presenterState!!.nextPassenger
        if (nextPassenger != null) {
            // The skipped passenger is dropped from both the shared check-in selection and the
            // presenter's own list, which keeps the two in step.
            checkinState.removeSelectedPassenger(presenterState!!.currentPassengerId)
            presenterState!!.removeSelectedPassenger(presenterState!!.currentPassengerApis)
            navigateToPassenger(nextPassenger)
        } else {
            // Loading stays visible through the booking reload and acceptance started by
            // `afterLastPassengerUpdated`.
            showLoading()
            checkinState.removeSelectedPassenger(presenterState!!.currentPassengerId)
            presenterState!!.removeSelectedPassenger(presenterState!!.currentPassengerApis)
            afterLastPassengerUpdated()
        }
    }

    override fun onSubmitButtonClick() {
        onSubmit()
    }

    fun onMandatoryDocumentFieldUpdated(documentField: ApisViewController.DocumentField, element: Any) {
        onPassengerMandatoryFieldUpdated(documentField, element, presenterState!!.currentPassengerApis)
    }

    fun onOptionalDocumentFieldUpdated(documentField: ApisViewController.DocumentField, element: Any?) {
        onPassengerOptionalDocumentFieldUpdated(documentField, element, presenterState!!.currentPassengerApis)
    }

    fun onVisaDocumentFieldUpdated(documentField: ApisViewController.DocumentField, element: Any) {
        onPassengerVisaDocumentFieldUpdated(documentField, element, presenterState!!.currentPassengerApis)
    }

    fun onDestinationAddressFieldUpdated(addressField: ApisViewController.AddressField, element: Any) {
        onAddressFieldUpdated(addressField, element, presenterState!!.currentPassengerApis.destinationAddress)
    }

    fun onHomeAddressFieldUpdated(addressField: ApisViewController.AddressField, element: Any) {
        onAddressFieldUpdated(addressField, element, presenterState!!.currentPassengerApis.homeAddress)
    }

    // Without a home country the user is asked to pick one first. Otherwise the states are fetched
    // and the picker opens only if the list is non-empty. A failed fetch yields an empty list, so
    // no picker opens.
    fun onHomeAddressStatesRequired() {
        val country = presenterState!!.currentPassengerApis.homeAddressCountry
        if (country != null) {
            getStatesForCountry(country, Action1<List<State>> { states ->
                if (!states!!.isEmpty()) {
                    (view as ApisViewController).openHomeAddressStatePicker()
                }
            })
        } else {
            apisErrorDialogHelper.showPickCountryBeforeStateDialog(view)
        }
    }

    // Same flow as the home address, but keyed on the destination country and opening the
    // destination picker.
    fun onDestinationAddressStatesRequired() {
        val country = presenterState!!.currentPassengerApis.destinationAddressCountry
        if (country != null) {
            getStatesForCountry(country, Action1<List<State>> { states ->
                if (!states!!.isEmpty()) {
                    (view as ApisViewController).openDestinationAddressStatePicker()
                }
            })
        } else {
            apisErrorDialogHelper.showPickCountryBeforeStateDialog(view)
        }
    }

    // Infant edits go to the current passenger's `infant`. If there is none, the edit is dropped
    // and only logged.
    fun onInfantBasicInfoFieldUpdated(basicInfoField: ApisViewController.BasicInfoField, element: Any) {
        val infant = presenterState!!.currentPassengerApis.infant
        if (infant == null) {
            logAbsentInfant()
        } else {
            onPassengerBasicInfoFieldUpdated(basicInfoField, element, infant)
        }
    }

    fun onInfantMandatoryDocumentFieldUpdated(field: ApisViewController.DocumentField, element: Any) {
        val infant = presenterState!!.currentPassengerApis.infant
        if (infant == null) {
            logAbsentInfant()
        } else {
            onPassengerMandatoryFieldUpdated(field, element, infant)
        }
    }

    fun onInfantOptionalDocumentFieldUpdated(field: ApisViewController.DocumentField, element: Any) {
        val infant = presenterState!!.currentPassengerApis.infant
        if (infant == null) {
            logAbsentInfant()
        } else {
            onPassengerOptionalDocumentFieldUpdated(field, element, infant)
        }
    }

    fun onInfantVisaDocumentFieldUpdated(field: ApisViewController.DocumentField, element: Any) {
        val infant = presenterState!!.currentPassengerApis.infant
        if (infant == null) {
            logAbsentInfant()
        } else {
            onPassengerVisaDocumentFieldUpdated(field, element, infant)
        }
    }

    fun onBasicInfoFieldUpdated(basicInfoField: ApisViewController.BasicInfoField, element: Any) {
        onPassengerBasicInfoFieldUpdated(basicInfoField, element, presenterState!!.currentPassengerApis)
    }

    // Hides the loading started in `onSubmit` and shows only the first error of the response.
    override fun onErrorUpdatingApis(passengersErrorsResponse: PassengersErrorsResponse) {
        hideLoading()
        (view as ApisViewController).showError(passengersErrorsResponse.firstError)
    }

    // Reached after `showEvusFillVisaMessageAndGoToApisAgain`. The new response replaces the
    // stored one, and the EVUS dialog is shown for the selected segment passengers.
    override fun onGetSecurityInformationSuccess(response: GetSecurityInformationResponse, countries: List<Country>) {
        hideLoading()
        checkinState.setSecurityInformationResponse(response)
        apisErrorDialogHelper.showEvusPendingDialog(checkinState.selectedCheckinSegmentPassengers, view)
    }

    override fun onNextPassengerClick() {
        // Moving forward always goes through validation and submission; moving back does not.
        onSubmit()
    }

    override fun onPrevPassengerClick() {
        // No request is sent when going back; edits stay only in `presenterState`.
        val prevPassenger = presenterState!!.prevPassenger
        if (prevPassenger != null) {
            navigateToPassenger(prevPassenger)
        }
    }

    override fun getCurrentPassengerId(): String {
        return presenterState!!.currentPassengerId
    }

    // Offers saved documents while the document number field is focused. The snackbar appears only
    // if travel info is loaded, a logged user is the current passenger, and at least one saved
    // document has the selected mandatory type.
    fun onDocNumberFocused() {
        if (checkinState.getTravelInfoResponse != null) {
            val documentsWithSameTypeAsSelected = documentsWithTheSameType
            // The list is built before the snackbar is shown, so the action opens the picker with
            // the documents as they were at focus time.
            val pickerSelectable = addManageAndNewDocOptions(documentsWithSameTypeAsSelected)
            val currentPassengerIsLoggedUser = currentPassengerIsLoggedUser()
            if (documentsWithSameTypeAsSelected.isNotEmpty() && userManager.isUserLogged() && currentPassengerIsLoggedUser)
                (view as ApisViewController).showEmptySnackbarWithAction(
                        localizationUtils.get(R.string.label_flight_documents),
                        object : Action0 {
                            override fun call() {
                                (view as ApisViewController).showSavedDocumentsForPassenger(pickerSelectable)
                            }
                        })
        }
    }

    // False when no user is logged in, no user info is stored, the passenger cannot be found, or
    // the passenger has no frequent flyer. Otherwise it compares the passenger's frequent flyer
    // with the logged user's.
    fun currentPassengerIsLoggedUser(): Boolean {
        var currentPassengerIsLoggedUser = false
        if (userManager.isUserLogged()) {
            val userInfo = userStorageService.getUserInfo()
            val currentPassenger = currentPassenger
            if (userInfo != null && currentPassenger != null && currentPassenger.frequentFlyer != null) {
                currentPassengerIsLoggedUser = currentPassenger.frequentFlyer!!.isEqual(userInfo.frequentFlyer)
            }
        }
        return currentPassengerIsLoggedUser
    }

    // Maps the form's current `PassengerApis` id back to the booking's `CheckinPassenger`; null if
    // the id is unknown to `checkinState`.
    private val currentPassenger: CheckinPassenger?
        get() {
            val id = presenterState!!.currentPassengerApis.id
            return checkinState.getPassengerWithId(id)
        }

    fun onDocNumberFocusLost() {
        if (view != null) {
            (view as ApisViewController).hideSnackbar()
        }
    }

    // Order of the picker entries: matching saved documents, then "new document", then "manage
    // documents". The last two use the `SelectableType` names as ids, which
    // `onSavedDocumentSelected` tests for.
    private fun addManageAndNewDocOptions(documentsWithSameTypeAsSelected: List<IdentificationDocument>): List<PickerSelectable> {
        val list = ArrayList<PickerSelectable>()
        list.addAll(documentsWithSameTypeAsSelected.map { this.getSelectableForDocument(it) })
        list.add(PickerForCreditCardSelectable(SelectableType.NEW_CONTACT.toString(), null,
                localizationUtils.get(R.string.label_new_document), R.drawable.plus_normal, false))
        list.add(PickerForCreditCardSelectable(SelectableType.MANAGE_CONTACT.toString(), null,
                localizationUtils.get(R.string.label_manage_documents), R.drawable.icon_enter_code, false))
        return list
    }

    // Keeps the saved documents whose type equals the mandatory type currently chosen in the form.
    private val documentsWithTheSameType: List<IdentificationDocument>
        get() {
            return checkinState.getTravelInfoResponse.identificationDocuments.filter { identificationDocument -> identificationDocument.type == presenterState!!.currentPassengerApis.mandatoryDocumentTypeSelected }
        }

    private fun getSelectableForDocument(identificationDocument: IdentificationDocument): PickerSelectable {
        // The id concatenates type code and number, e.g. code "P" and number "123" give "P123".
        // The label is the type text, a space, then the issuer country.
        return PickerSelectable(identificationDocument.type.code + identificationDocument.number,
                null, identificationDocument.type.toString() + " " + identificationDocument.issuerCountry, false)
    }

    // Handles three cases. A saved document found by id replaces the passenger's document of the
    // same type, or is appended. The manage id opens document management. Any other id, such as
    // "new document", swaps the current mandatory document for an empty one of the selected type.
    fun onSavedDocumentSelected(selectedSavedDocument: PickerSelectable) {
        (view as ApisViewController).clearFocus()
        // Works on a mutable copy and assigns it back below. `!!` throws if the passenger has no
        // document list.
        val documents = presenterState!!.currentPassengerApis.identificationDocuments!!.toMutableList()
        val documentSelected = checkinState.getTravelInfoResponse.identificationDocuments
                .firstOrNull { document -> selectedSavedDocument.id == document.type.code + document.number }
        if (documentSelected != null) {
            val documentWithTheSameTypeAsSelected = documents.firstOrNull { documentSelected.type == it.type }
            if (documentWithTheSameTypeAsSelected != null) {
                documents.remove(documentWithTheSameTypeAsSelected)
                documents.add(documentSelected)
            } else {
                documents.add(documentSelected)
            }
        } else if (selectedSavedDocument.id == SelectableType.MANAGE_CONTACT.toString()) {
            (view as ApisViewController).navigateToManageDocs()
        } else {
            // If no mandatory type is selected yet, choosing "new document" changes nothing.
            if (presenterState!!.currentPassengerApis.mandatoryDocumentTypeSelected != null) {
                val documentWithTheSameTypeAsSelected = presenterState!!.currentPassengerApis.mandatoryDocumentSelected()
                val newDoc = IdentificationDocument(
                        presenterState!!.currentPassengerApis.mandatoryDocumentTypeSelected!!)
                documents.remove(documentWithTheSameTypeAsSelected)
                documents.add(newDoc)
            }
        }
        presenterState!!.currentPassengerApis.identificationDocuments = documents
        updateView()

    }

    // Checks both the adult and the infant; either one failing shows a single surname dialog.
    private fun showSurnameAlertIfSpanishNationalitySelected() {
        val currentPassActive = presenterState!!.currentPassengerApis
        val infant = currentPassActive.infant
        if (shouldShowSurnameDialogForPassenger(currentPassActive) ||
                infant != null && shouldShowSurnameDialogForPassenger(infant)) {
            apisErrorDialogHelper.showSurnameDialog(view)
        }
    }

    /**
     *  Spanish nationals need more than one surname word; true while the surname is empty or a single word.
     */
    private fun shouldShowSurnameDialogForPassenger(currentPassengerApis: PassengerApis): Boolean {
        val basicInfo = currentPassengerApis.basicInfo
        val nationality = basicInfo.nationality
        if (nationality != null && nationality.isSpain) {
            // Splits on single spaces and drops empty pieces, so "GARCIA  LOPEZ" counts as 2 words
            // and does not alert, while "GARCIA " counts as 1 and alerts.
            if (!basicInfo.surname.isNullOrEmpty() && basicInfo.surname!!.split(" ").filter { it.isNotEmpty() }.size > 1) {
                return false
            }
            return true
        }
        return false
    }

    private fun onSubmit() {
        // Blocks submission only for the adult passenger: Spanish nationality and a non-null
        // surname without any space. For example, "LOPEZ" blocks and "LOPEZ GARCIA" passes. A null
        // surname yields null, which is not `false`, so it does not block.
        if (presenterState?.currentPassengerApis?.basicInfo?.nationality?.isSpain == true
                && presenterState?.currentPassengerApis?.basicInfo?.surname?.contains(" ") == false) {
            // When blocked, no loading is shown and nothing is sent; the dialog is the only
            // effect.
            showSurnameAlertIfSpanishNationalitySelected()
        } else {
            showLoading()
            // A passenger who is not required to fill APIS and has no edits skips the request and
            // goes straight to the success path.
            if (!checkinState.isCurrentPassengerRequiredToFillApis(presenterState!!.currentPassengerId) && !presenterState!!.isCurrentFormDirty) {
                onPutSecuritySuccess()
            } else {
                val currentPassenger = presenterState!!.currentPassengerApis
                val request = putSecurityRequestBuilder.build(currentPassenger, currentPassenger.infant)
                // Asynchronous. Success continues in `onPutSecuritySuccess`, and errors reach
                // `onErrorUpdatingApis` through `this`.
                checkinManager.putSecurityInfo(checkinState.getCheckinId(), request, { this.onPutSecuritySuccess() }, this)
                // Starts right away, without waiting for the security request's outcome.
                onSubmitSaveDocs(currentPassenger)
            }
        }
    }

    // Runs only when the user ticked the save option in the view. It stores the passenger's
    // mandatory document in the user's travel info.
    private fun onSubmitSaveDocs(currentPassenger: PassengerApis) {
        if ((view as ApisViewController).requestedToSaveDocs()) {
            var getTravelInfoResponse = checkinState.getTravelInfoResponse
            val doc = currentPassenger.mandatoryDocumentSelected()

            // Without loaded travel info, a new response is built for the logged user. The `!!` on
            // `frequentFlyer` throws if that user has none.
            if (getTravelInfoResponse == null && userStorageService.getUserInfo() != null) {
                getTravelInfoResponse = GetTravelInfoResponse()
                getTravelInfoResponse.ibPlusNumber = userStorageService.getUserInfo()!!.frequentFlyer!!.number
            }

            if (doc != null && getTravelInfoResponse != null) {
                // A saved document with the same type and number is removed first, so resubmitting
                // the same document leaves one copy, moved to the end of the list.
                val preexistingTravelInfoDoc = getTravelInfoResponse.identificationDocuments.firstOrNull { travelInfoDoc -> travelInfoDoc.type == doc.type && travelInfoDoc.number == doc.number }
                if (preexistingTravelInfoDoc != null) {
                    // When the travel info comes from `checkinState`, this edits the shared object
                    // directly, before the server has accepted it.
                    getTravelInfoResponse.identificationDocuments
                            .remove(preexistingTravelInfoDoc)
                }
                getTravelInfoResponse.identificationDocuments.add(doc)
                saveTravelInfo(getTravelInfoResponse)
            }
        }
    }

    // Success needs no action because the list was already updated in place.
    private fun saveTravelInfo(getTravelInfoResponse: GetTravelInfoResponse) {
        val request = saveTravelInfoRequestBuilder.build(getTravelInfoResponse)
        userManager.saveTravelInfo(request,
                {
                }, {
                    // On failure, removes the last document of the stored travel info, undoing the
                    // append made just before in `onSubmitSaveDocs`.
                    if (checkinState.getTravelInfoResponse != null) {
                        checkinState.getTravelInfoResponse.identificationDocuments.removeAt(
                                checkinState.getTravelInfoResponse.identificationDocuments.size - 1)
                    }
        })
    }


    // Loading is hidden only when moving to another passenger. After the last one it stays up
    // while the booking is reloaded.
    fun onPutSecuritySuccess() {
        val nextPassenger = presenterState!!.nextPassenger
        if (nextPassenger != null) {
            hideLoading()
            navigateToPassenger(nextPassenger)
        } else {
            afterLastPassengerUpdated()
        }
    }

    private fun navigateToPassenger(passengerToNavigate: PassengerApis) {
        // Changing the id selects the passenger the next render shows; the form then scrolls back
        // to the top.
        presenterState!!.currentPassengerId = passengerToNavigate.id
        updateView()
        (view as ApisViewController).scrollToTop()
    }

    // Reloads the cached booking into `checkinState`, then picks one outcome. If some selected
    // passenger cannot check in, the errors are shown. If any has EVUS, security information is
    // requested again. Otherwise passenger acceptance is posted, and its result goes to the
    // `PassengerAcceptanceAndUpdateBookingListener` callbacks through `this`.
    fun afterLastPassengerUpdated() {
        checkinManager.getCachedBookingInformation(checkinState.getCheckinId(), { response ->
            checkinState.updateStateWithGetBookingResponse(response, false)
            if (!checkinState.areAllSelectedPassengerCheckable()) {
                showMessageDescribingWhatWentWrongUpdatingApis()
            } else if (checkinState.anyOfTheSelectedPassengersHasEvus()) {
                showEvusFillVisaMessageAndGoToApisAgain()
            } else {
                // Acceptance covers every selected segment and passenger at once, not only the
                // passenger shown last.
                val request = postPassengerAcceptanceRequestBuilder.buildPostPassengerAcceptance(true, checkinState.getSelectedSegmentList(), checkinState.getSelectedPassengerList())
                checkinManager.postPassengerAcceptanceAndGetUpdatingBookingInfo(checkinState.getCheckinId(), request, this)
            }
        }, this)
    }

    // Requests security information for all selected passengers again. The answer arrives in
    // `onGetSecurityInformationSuccess`, which stores it and shows the EVUS dialog.
    private fun showEvusFillVisaMessageAndGoToApisAgain() {
        val selectedPassengers = checkinState.getSelectedPassengers()
        val passengerIds = selectedPassengers.map { passenger -> passenger.id }
        checkinManager.getSecurityInformationForPassengers(checkinState.getCheckinId(), passengerIds, this)
    }

    private fun showMessageDescribingWhatWentWrongUpdatingApis() {
        // The dialog receives the segment passengers before the selection is cleared on the next
        // line; reversing the order would hand it the cleared data.
        apisErrorDialogHelper.showErrorUpdatingApisError(checkinState.getSelectedCheckinSegmentPassengers(), view)
        checkinState.clearSelectedPassengerAndSegments()
    }

    // The document is read before a type change. A type change only switches the selected type and
    // re-renders, and it does not set `isCurrentFormDirty`; every other field goes to
    // `onDocumentFieldUpdated`.
    private fun onPassengerMandatoryFieldUpdated(documentField: ApisViewController.DocumentField, element: Any, passengerApis: PassengerApis) {
        val doc = passengerApis.mandatoryDocumentSelected()
        if (documentField == ApisViewController.DocumentField.DOC_TYPE) {
            passengerApis.mandatoryDocumentTypeSelected = element as IdentificationDocumentType
            updateView()
        } else {
            onDocumentFieldUpdated(documentField, element, doc)
        }
    }

    private fun onPassengerOptionalDocumentFieldUpdated(documentField: ApisViewController.DocumentField, element: Any?, passengerApis: PassengerApis) {
        val doc = passengerApis.optionalDocumentSelected()
        if (documentField == ApisViewController.DocumentField.DOC_TYPE) {
            // The safe cast turns a null or non-type element into null, which clears the optional
            // type.
            passengerApis.setOptionalDocumentTypeSelected(element as? com.quanorex.core.services.trm.responses.entities.IdentificationDocumentType)
            updateView()
        } else {
            onDocumentFieldUpdated(documentField, element, doc)
        }
    }

    // Visa fields have no type selection, so every field goes straight to the shared document
    // handler; a null visa document ignores field values.
    private fun onPassengerVisaDocumentFieldUpdated(documentField: ApisViewController.DocumentField, element: Any?, passengerApis: PassengerApis) {
        val visaDocument = passengerApis.visaDocument
        onDocumentFieldUpdated(documentField, element, visaDocument)
    }

    private fun getStatesForCountry(country: Country, onGetStatesFinished: Action1<List<State>>) {
        // The success and error paths share one action: hide loading, store the states for the
        // country, re-render, then call the caller's callback. On error the stored list is empty.
        showLoading()
        val hideLoadingAndUpdateStatesForCountry = Action1<List<State>> { states ->
            hideLoading()
            checkinState.setStatesForCountry(country, states!!)
            updateView()
            onGetStatesFinished.call(states)
        }
        commonsManager.getStates(country.code, { states: List<State> ->
            hideLoadingAndUpdateStatesForCountry.call(states)
        }, { error: HttpClientError ->
            hideLoadingAndUpdateStatesForCountry.call(emptyList())
        }, this)
    }

    // The form is marked dirty first, even for `ADDRESS_LABEL`, which changes nothing. For the
    // other fields `address!!` throws if the passenger has no address of that kind.
    private fun onAddressFieldUpdated(addressField: ApisViewController.AddressField, element: Any?, address: ApiAddress?) {
        presenterState!!.isCurrentFormDirty = true
        when (addressField) {
            ApisViewController.AddressField.ADDRESS -> {
                address!!.address = element as String
                updateView()
            }
            ApisViewController.AddressField.ADDRESS_CITY -> {
                address!!.city = element as String
                updateView()
            }
            ApisViewController.AddressField.ADDRESS_STATE -> {
                // Free-text state entry: a string is wrapped in a new `State`, and null clears the
                // state.
                val state = element as? String
                if (state != null) {
                    address!!.state = State(state)
                } else {
                    address!!.state = null
                }
                updateView()
            }
            ApisViewController.AddressField.ADDRESS_STATE_PICKER -> {
                address!!.state = element as State
                updateView()
            }
            ApisViewController.AddressField.ADDRESS_ZIP -> {
                address!!.zipCode = element as String
                updateView()
            }
            ApisViewController.AddressField.ADDRESS_COUNTRY -> {
                address!!.country = element as Country
                // A new country clears the state, so a state of the previous country never stays
                // attached.
                address.state = null
                updateView()
            }
            ApisViewController.AddressField.ADDRESS_TRANSIT -> {
                // Only destination addresses store the transit flag; for a home address the value
                // is ignored, but the view is still refreshed.
                if (address is DestinationAddress) {
                    address.isInTransit = element as Boolean
                }
                updateView()
            }
            ApisViewController.AddressField.ADDRESS_LABEL -> {}
        }
    }

    private fun onDocumentFieldUpdated(documentField: ApisViewController.DocumentField, element: Any?, identificationDocument: IdentificationDocument?) {
        // The dirty flag is set before the null checks, so an edit to a missing document still
        // counts as a change for `onSubmit`.
        presenterState!!.isCurrentFormDirty = true
        when (documentField) {
            ApisViewController.DocumentField.NUM_DOC -> {
                if (identificationDocument == null) {
                    return
                }
                identificationDocument.number = element as String
                updateView()
            }
            ApisViewController.DocumentField.ISSUE_DOC -> {
                if (identificationDocument == null) {
                    return
                }
                identificationDocument.issuedDate = element as LocalDate
                updateView()
            }
            ApisViewController.DocumentField.EXPIRY_DOC -> {
                if (identificationDocument == null) {
                    return
                }
                identificationDocument.expiryDate = element as LocalDate
                updateView()
            }
            ApisViewController.DocumentField.CNTRY_DOC -> {
                if (identificationDocument == null) {
                    return
                }
                identificationDocument.issuerCountry = element as Country
                updateView()
            }
            // Birth date and resident number are not stored here; these cases only refresh the
            // view.
            ApisViewController.DocumentField.BIRTH_DATE -> updateView()
            ApisViewController.DocumentField.RESIDENT_NUMBER -> updateView()
            else -> {
            }
        }
    }

    // A null field only marks the form dirty. Text fields throw on a null element, while the two
    // checks treat null as false. `emergencyContact` must exist, or `!!` throws.
    fun onEmergencyContactUpdated(documentField: ApisViewController.EmergencyContactField?, element: Any?) {
        presenterState!!.isCurrentFormDirty = true
        val currentPassenger = presenterState!!.currentPassengerApis
        when (documentField) {
            ApisViewController.EmergencyContactField.EMERGENCY_CONTACT_NAME -> {
                currentPassenger.emergencyContact!!.name = (element as String?)!!
                updateView()
            }
            com.quanorex.checkin.apis.ui.ApisViewController.EmergencyContactField.EMERGENCY_CONTACT_PHONE -> {
                currentPassenger.emergencyContact!!.phone = (element as String?)!!
                updateView()
            }
            com.quanorex.checkin.apis.ui.ApisViewController.EmergencyContactField.EMERGENCY_CONTACT_PHONE_CODE -> {
                // Only the code text comes from the view; the second `PhoneCode` field is left
                // empty.
                currentPassenger.emergencyContact!!.phoneCode = PhoneCode((element as String?)!!, "")
                updateView()
            }
            com.quanorex.checkin.apis.ui.ApisViewController.EmergencyContactField.EMERGENCY_CHECK1 -> {
                currentPassenger.emergencyContact!!.check1 = element as Boolean? ?: false
                updateView()
            }
            com.quanorex.checkin.apis.ui.ApisViewController.EmergencyContactField.EMERGENCY_CHECK2 -> {
                currentPassenger.emergencyContact!!.check2 = element as Boolean? ?: false
                updateView()
            }
            null -> {}
        }
    }

    private fun onPassengerBasicInfoFieldUpdated(basicInfoField: ApisViewController.BasicInfoField, element: Any,
                                                 currentPassengerApis: PassengerApis) {
        // Every basic info change marks the form dirty, so `onSubmit` will send a request even if
        // the passenger was not required to fill APIS.
        presenterState!!.isCurrentFormDirty = true
        val basicInfo = currentPassengerApis.basicInfo
        when (basicInfoField) {
            ApisViewController.BasicInfoField.TITLE -> {
                basicInfo!!.title = element as Title
                updateView()
            }
            ApisViewController.BasicInfoField.GENDER -> {
                basicInfo!!.gender = element as Gender
                updateView()
            }
            ApisViewController.BasicInfoField.NAME -> {
                basicInfo!!.name = element as String
                updateView()
            }
            ApisViewController.BasicInfoField.SURNAME -> {
                basicInfo!!.surname = element as String
                updateView()
            }
            ApisViewController.BasicInfoField.BIRTH_DATE -> {
                basicInfo!!.birthDate = element as LocalDate
                updateView()
            }
            ApisViewController.BasicInfoField.CITY_OF_BIRTH -> {
                basicInfo!!.cityOfBirth = element as String
                updateView()
            }
            ApisViewController.BasicInfoField.NATIONALITY -> {
                basicInfo!!.nationality = element as Country
                updateView()
                // The dialog follows the render, so it reflects the nationality just chosen;
                // `onSubmit` checks the surname again later.
                showSurnameAlertIfSpanishNationalitySelected()
            }
        }
    }

    fun getPhoneCodes(): List<PhoneCode> {
        // Empty or stale until the asynchronous load started in `afterAttach` has stored the
        // codes.
        return checkinState.getPhoneCodes()
    }

    // Does nothing while no view is attached. Otherwise the whole view model is rebuilt from both
    // states on every change.
    private fun updateView() {
        if (view != null) {
            val checkinViewController = view as ApisViewController
            checkinViewController.update(apisViewModelBuilder.build(presenterState!!, checkinState))
        }
    }

    private fun logAbsentInfant() {
        // Falls back to a fixed text when there is no current passenger id to log.
        Timber.wtf("onInfantFieldUpdated: Infant for passenger %s not found!",
                presenterState?.currentPassengerApis?.id ?: "NO CURRENT PASSENGER FOUND")
    }

    // Shows the error through the view without hiding the loading indicator.
    override fun onGetSecurityInformationError(error: HttpClientError) {
        (view as ApisViewController).showError(error)
    }

    override fun onExpired(error: HttpClientError) {

    }

    // Shows the USA conditions text in a large alert whose accept button only dismisses it.
    fun emergencyCheckTextPressed() {
        val text = view as ApisViewController
        val title = localizationUtils.get(R.string.title_modal_check1_USA_API_conditions)
        val content = localizationUtils.get(R.string.label_modal_check1_USA_API_conditions)
        val okButton = localizationUtils.get(R.string.button_accept)
        text.showBigAlert(IberiaBigDialogViewModel(title, listOf(content), okButton, { dialog -> dialog.dismiss() }, null))
    }
}
