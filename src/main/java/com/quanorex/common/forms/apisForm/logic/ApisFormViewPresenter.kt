/*
 * Runs an APIS (passenger security information) form. After attach it loads the nationality list,
 * builds `presenterState` from the selected passenger's security info in `tripsState`, and
 * renders. Each view callback sends an edited field to either the adult's `passengerApisFormState`
 * or `infantApis`, and then to a specific document or address; it writes the value, marks the form
 * dirty and re-renders through `updateView`. A country change fetches that country's states before
 * re-rendering. `onSubmit` sends both passengers' data through `checkinManager`: success goes
 * back, and failures come through `onErrorUpdatingApis`.
 */
package com.quanorex.common.forms.apisForm.logic

import com.quanorex.android.R
import com.quanorex.checkin.apis.logic.models.ApiAddress
import com.quanorex.checkin.apis.logic.models.DestinationAddress
import com.quanorex.checkin.apis.ui.ApisViewController
import com.quanorex.checkin.models.Gender
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.PutSecurityInformationErrorListener
import com.quanorex.checkin.requests.PutSecurityInformationRequest
import com.quanorex.checkin.requests.builders.PutSecurityRequestBuilderK
import com.quanorex.checkin.responses.PassengersErrorsResponse
import com.quanorex.common.forms.apisForm.ApisFormViewController
import com.quanorex.common.forms.apisForm.logic.presenterState.ApisFormPresenterState
import com.quanorex.common.forms.apisForm.logic.presenterState.ApisFormPresenterStateBuilder
import com.quanorex.common.forms.apisForm.logic.presenterState.IdentificationDocument
import com.quanorex.common.forms.apisForm.logic.presenterState.PassengerApisState
import com.quanorex.common.forms.apisForm.logic.viewModels.builders.ApisFormViewModelBuilder
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.models.Title
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.core.services.trm.responses.entities.IdentificationDocumentType
import com.quanorex.core.utils.LocalizationUtils
import com.quanorex.trips.common.logic.TripsState
import javax.inject.Inject
import org.joda.time.LocalDate

/**
 * Implements `PutSecurityInformationErrorListener` and passes itself to `putSecurityInfo`, so
 * submit failures arrive at `onErrorUpdatingApis` instead of an inline callback.
 */
class ApisFormViewPresenter @Inject constructor(val tripsState: TripsState,
                                        val commonsManager: CommonsManager,
                                        val checkinManager: CheckinManager,
                                        val userManager: UserManager,
                                        val apisFormViewModelBuilder: ApisFormViewModelBuilder,
                                        val apisPresenterStateBuilder: ApisFormPresenterStateBuilder,
                                        val localizationUtils: LocalizationUtils,
                                        private val putSecurityRequestBuilder: PutSecurityRequestBuilderK): BasePresenter<ApisFormViewController>(),
        PutSecurityInformationErrorListener {

    /**
     * Assigned only in the nationalities success callback of `afterAttach`. Any field handler or
     * `updateView` call that runs before that load finishes throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var presenterState: ApisFormPresenterState

    override fun hasRequiredState(): Boolean = true

    override fun onCheckinExpired() {
    }

    override fun afterAttach() {
        super.afterAttach()
        // The success path requires `securityInfoForMMBPassenger` to be non-null, or `!!` throws.
        // On failure, dismissing the error dialog leaves the screen, so the form is never used
        // without state.
        commonsManager.getNationalities({ nationalityList ->
            presenterState = apisPresenterStateBuilder.build(tripsState.securityInfoForMMBPassenger!!, nationalityList)
            updateView()
        },{ errorResponse ->
            view!!.hideLoading()
            view!!.showError(errorResponse){ dialog ->
                dialog.dismiss()
                view!!.goBack()
            }
        }, this)
    }

    fun onInfantBasicInfoFieldUpdated(basicInfoField: ApisViewController.BasicInfoField, element: Any?) {
        // Unlike the infant document handlers, which silently return when there is no infant, this
        // `!!` throws if `infantApis` is null.
        onPassengerBasicInfoFieldUpdated(basicInfoField, element, presenterState.infantApis!!)
    }

    fun onBasicInfoFieldUpdated(basicInfoField: ApisViewController.BasicInfoField, element: Any?) {
        onPassengerBasicInfoFieldUpdated(basicInfoField, element, presenterState.passengerApisFormState)
    }

    fun onMandatoryDocumentFieldUpdated(field: ApisViewController.DocumentField, element: Any?) {
        onPassengerMandatoryFieldUpdated(field, element, presenterState.passengerApisFormState)
    }

    fun onOptionalDocumentFieldUpdated(field: ApisViewController.DocumentField, element: Any?) {
        onPassengerOptionalDocumentFieldUpdated(field, element, presenterState.passengerApisFormState)
    }

    fun onVisaDocumentFieldUpdated(id: ApisViewController.DocumentField, element: Any?) {
        onPassengerVisaDocumentFieldUpdated(id, element, presenterState.passengerApisFormState)
    }

    fun onInfantOptionalDocumentFieldUpdated(field: ApisViewController.DocumentField, element: Any?) {
        // `?: return` exits this function when there is no infant, so the edit is dropped without
        // marking the form dirty.
        onPassengerOptionalDocumentFieldUpdated(field, element, presenterState.infantApis ?: return)
    }

    fun onInfantMandatoryDocumentFieldUpdated(field: ApisViewController.DocumentField, element: Any?) {
        onPassengerMandatoryFieldUpdated(field, element, presenterState.infantApis ?: return)
    }

    fun onInfantVisaDocumentFieldUpdated(field: ApisViewController.DocumentField, element: Any?) {
        onPassengerVisaDocumentFieldUpdated(field, element, presenterState.infantApis ?: return)
    }

    private fun onPassengerMandatoryFieldUpdated(documentField: ApisViewController.DocumentField, element: Any?,
            passengerApisState: PassengerApisState) {
        // Asserts that the passenger has a mandatory document; the optional and visa variants
        // below assert the same for their own documents.
        onDocumentFieldUpdated(documentField, element, passengerApisState.mandatoryDocument!!)
    }

    private fun onPassengerOptionalDocumentFieldUpdated(documentField: ApisViewController.DocumentField, element: Any?,
            passengerApisState: PassengerApisState) {
        onDocumentFieldUpdated(documentField, element, passengerApisState.optionalDocument!!)
    }

    private fun onPassengerVisaDocumentFieldUpdated(documentField: ApisViewController.DocumentField, element: Any?,
            passengerApisState: PassengerApisState) {
        onDocumentFieldUpdated(documentField, element, passengerApisState.visaDocument!!)
    }

    private fun getStatesForCountry(country: Country, address: ApiAddress) {
        // Loading stays visible until the request finishes. On success the list is stored by the
        // address's runtime type: a `DestinationAddress` fills the destination slot, and any other
        // address fills the home slot. On error only the loader is hidden, so the earlier state
        // list stays and no re-render happens.
        showLoading()
        commonsManager.getStates(country.code, { stateList -> // OnSuccess
            if(address is DestinationAddress) {
                presenterState.passengerApisFormState.statesForDestinationAddress = stateList
            }
            else {
                presenterState.passengerApisFormState.statesForHomeAddress = stateList
            }
            hideLoading()
            updateView()
        }, { // OnError
            hideLoading()
        }, this)
    }

    fun onHomeAddressFieldUpdated(addressField: ApisViewController.AddressField, element: Any?) {
        onAddressFieldUpdated(addressField, element, presenterState.passengerApisFormState.homeAddress!!)
    }

    fun onDestinationAddressFieldUpdated(addressField: ApisViewController.AddressField, element: Any?) {
        onAddressFieldUpdated(addressField, element, presenterState.passengerApisFormState.destinationAddress!!)
    }

    private fun onPassengerBasicInfoFieldUpdated(basicInfoField: ApisViewController.BasicInfoField,
                                                 element: Any?,
                                                 currentPassengerApis: PassengerApisState) {
        // Set before the `when`, so every routed edit counts as dirty, even one that is later
        // rejected.
        presenterState.isCurrentFormDirty = true
        // Each branch casts `element` to that field's type. A null or mismatched value makes the
        // cast throw.
        when (basicInfoField) {
            ApisViewController.BasicInfoField.TITLE -> {
                currentPassengerApis.basicInfo.title = element as Title
                updateView()
            }
            ApisViewController.BasicInfoField.GENDER -> {
                currentPassengerApis.basicInfo.gender = element as Gender
                updateView()
            }
            ApisViewController.BasicInfoField.NAME -> {
                currentPassengerApis.basicInfo.name = element as String
                updateView()
            }
            ApisViewController.BasicInfoField.SURNAME -> {
                currentPassengerApis.basicInfo.surname = element as String
                updateView()
            }
            ApisViewController.BasicInfoField.BIRTH_DATE -> {
                currentPassengerApis.basicInfo.birthDate = element as LocalDate
                updateView()
            }
            ApisViewController.BasicInfoField.CITY_OF_BIRTH -> {
                currentPassengerApis.basicInfo.cityOfBirth = element as String
                updateView()
            }
            ApisViewController.BasicInfoField.NATIONALITY -> {
                currentPassengerApis.basicInfo.nationality = element as Country
                updateView()
            }
        }
    }

    private fun onAddressFieldUpdated(addressField: ApisViewController.AddressField, element: Any?, address: ApiAddress) {
        // The form is marked dirty even for fields that fall into the empty `else` branch, which
        // neither store nor re-render.
        presenterState.isCurrentFormDirty = true
        when (addressField) {
            ApisViewController.AddressField.ADDRESS -> {
                address.address = element as String
                updateView()
            }
            ApisViewController.AddressField.ADDRESS_CITY -> {
                address.city = element as String
                updateView()
            }
            // A typed state is accepted only when the address already has a country. Otherwise an
            // error is shown and the form is re-rendered with the state unchanged.
            ApisViewController.AddressField.ADDRESS_STATE ->
                if(address.country != null) {
                    address.state = element as State
                    updateView()
                } else {
                    // Needs to set a country before sets a state
                    view!!.showError()
                    updateView()
                }
            // The picker path sets the state without the country check that `ADDRESS_STATE`
            // applies.
            ApisViewController.AddressField.ADDRESS_STATE_PICKER -> {
                address.state = element as State
                updateView()
            }
            ApisViewController.AddressField.ADDRESS_ZIP -> {
                address.zipCode = element as String
                updateView()
            }
            // The old state is cleared because it belonged to the previous country. This branch
            // does not call `updateView`; the re-render comes from the state fetch's success
            // callback, so a failed fetch leaves the screen showing stale values.
            ApisViewController.AddressField.ADDRESS_COUNTRY -> {
                val newCountry: Country = element as Country
                address.country = newCountry
                address.state = null
                getStatesForCountry(newCountry, address)
            }
            // Only a `DestinationAddress` stores the transit flag. For a home address the value is
            // ignored, but the form is still marked dirty and re-rendered.
            ApisViewController.AddressField.ADDRESS_TRANSIT ->{
                if(address is DestinationAddress) {
                    address.isInTransit = element as Boolean
                }
                updateView()
            }
            else -> {}
        }
    }

    private fun onDocumentFieldUpdated(documentField: ApisViewController.DocumentField, element: Any?,
            identificationDocument: IdentificationDocument) {
        presenterState.isCurrentFormDirty = true
        when (documentField) {
            // The type is written before `fillDocument` because the lookup matches on the new
            // type. For example, choosing a type that the passenger already has on record copies
            // that stored document over this one.
            ApisViewController.DocumentField.DOC_TYPE -> {
                identificationDocument.type = element as IdentificationDocumentType
                fillDocument(identificationDocument)
                updateView()
            }
            ApisViewController.DocumentField.NUM_DOC -> {
                identificationDocument.number = element as String
                updateView()
            }
            ApisViewController.DocumentField.ISSUE_DOC -> {
                identificationDocument.issuedDate = element as LocalDate
                updateView()
            }
            ApisViewController.DocumentField.EXPIRY_DOC -> {
                identificationDocument.expiryDate = element as LocalDate
                updateView()
            }
            ApisViewController.DocumentField.CNTRY_DOC -> {
                identificationDocument.issuerCountry = element as Country
                updateView()
            }
            else -> {}
        }
    }

    /**
     * Pre-fills a form document from the passenger's stored documents. When the stored `documents`
     * list is null nothing changes. Otherwise `documentsAsNewIdentificationDocuments` is asserted
     * non-null, and the first entry whose type equals the current type is copied into the given
     * document; when there is no match the document is left as it is.
     */
    private fun fillDocument(identificationDocument: IdentificationDocument) {
        if(tripsState.securityInfoForMMBPassenger?.documents == null) { return }
        var documentWithName: IdentificationDocument? = tripsState.securityInfoForMMBPassenger?.documentsAsNewIdentificationDocuments!!.find { it.type == identificationDocument.type }
        if(documentWithName != null) {
            identificationDocument.copyDocument(documentWithName)
        }
    }

    fun onHomeStateRequested() {
        // A missing home address counts the same as a missing country. When a country is set this
        // method does nothing.
        if(presenterState.passengerApisFormState.homeAddress?.country == null)
            view!!.showError(localizationUtils.get(R.string.alert_message_country))
    }

    fun onDestinationStateRequested() {
        // Same check as `onHomeStateRequested`, applied to the destination address.
        if(presenterState.passengerApisFormState.destinationAddress?.country == null) {
            view!!.showError(localizationUtils.get(R.string.alert_message_country))
        }
    }

    /**
     * Rebuilds the whole view model from current state on every edit, so the view always reflects
     * `presenterState`. It requires an attached view and non-null `securityInfoForMMBPassenger`.
     */
    fun updateView() {
        with(view!!) {
            updateView(apisFormViewModelBuilder.build(tripsState.currentMMBPassengerSelected.getFullName(),
                    tripsState.currentMMBPassengerSelected.relatedPassengerId?.let {
                        tripsState.retrieveOrderResponse!!.passengers.find { adultPassenger -> tripsState.currentMMBPassengerSelected.relatedPassengerId == adultPassenger.passengerId }?.getFullName()
                    },
                    tripsState.securityInfoForMMBPassenger!!,
                    presenterState))
        }
    }

    fun onSubmit() {
        view!!.showLoading()
        // The infant state is passed as it stands and may be null when the passenger has no
        // infant.
        val request: PutSecurityInformationRequest = putSecurityRequestBuilder.build(presenterState.passengerApisFormState,
                presenterState.infantApis)
        // The success lambda goes back. Errors are delivered to this presenter as the error
        // listener.
        checkinManager.putSecurityInfo(tripsState.flowId, request, {onPutSecuritySuccess()}, this)
    }

    override fun onErrorUpdatingApis(passengersErrorsResponse: PassengersErrorsResponse?) {
        // Shows only the first error, or passes null when the response itself is null.
        view!!.showError(passengersErrorsResponse?.firstError)
    }

    private fun onPutSecuritySuccess() {
        // Leaving the screen is the only success handling; the submitted values are not
        // re-rendered.
        view!!.goBack()
    }
}
