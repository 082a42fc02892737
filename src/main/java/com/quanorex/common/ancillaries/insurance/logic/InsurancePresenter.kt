/*
 * Runs an insurance purchase screen. Screen flags such as consent, dirty state and expanded
 * conditions live in presenterState. The chosen country, offer and holder form live in the shared
 * suitableForAncillariesState. Choosing a country fetches offers through ancillariesManager, and
 * onGetAncillariesSuccess then either restores a saved form or starts a blank one that keeps the
 * chosen offer code. Most user actions end in updateView, which validates presenterState and
 * rebuilds the view model. Submitting adds the chosen offer, deletes an insurance that was already
 * added, or just finishes, while previousInsuranceFormState acts as an undo copy that onGoBack
 * puts back.
 */
package com.quanorex.common.ancillaries.insurance.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.data.HttpClientError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.ancillaries.DeleteAncillaryTypeRequest
import com.quanorex.android.domain.entities.ancillaries.InsuranceAncillaryRequest
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.android.domain.useCases.ancillary.DeleteAncillaryUseCase
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.PutInsuranceListener
import com.quanorex.checkin.net.requests.builder.PutInsuranceRequestBuilder
import com.quanorex.common.ancillaries.PriceBreakdownFlow
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceViewModelBuilder
import com.quanorex.common.ancillaries.insurance.ui.InsuranceViewController
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.analytics.IBAnalyticsManagerHelper
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.ass.responses.ancillaries.GetAncillariesResponse
import com.quanorex.core.utils.IberiaBigDialogViewModel
import com.quanorex.trips.common.logic.TripsState

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.joda.time.LocalDate

abstract class InsurancePresenter(
    private val suitableForAncillariesState: SuitableForAncillariesState,
    private val insuranceViewModelBuilder: InsuranceViewModelBuilder,
    private val insuranceValidator: InsuranceValidator,
    private val putInsuranceRequestBuilder: PutInsuranceRequestBuilder,
    private val localizationUtils: LocalizationUtils,
    private val ancillariesManager: AncillariesManager,
    val IBAnalyticsManager: IBAnalyticsManager,
    private val IBAnalyticsManagerHelper: IBAnalyticsManagerHelper,
    private val deleteAncillaryUseCase: DeleteAncillaryUseCase,
    private val addAncillaryUseCase: AddAncillaryUseCase
) : BasePresenter<InsuranceViewController>(), PutInsuranceListener, ExpirableListener {

    /**
     * Created fresh in afterAttach, so nothing may read it before the first attach.
     */
    lateinit var presenterState: InsurancePresenterState
    /**
     * Country of the offers request in flight, compared in onGetAncillariesSuccess with the saved
     * form's country to decide between restoring and starting over.
     */
    private var tmpCountry: String? = null

    override fun afterAttach() {
        super.afterAttach()
        // A new attach resets screen flags, whereas afterReattach keeps the existing instance and
        // only refreshes the view.
        presenterState = InsurancePresenterState()
        updateView()
    }

    override fun afterReattach() {
        super.afterReattach()
        updateView()
    }

    /**
     * Only the first matching flow sends a view event, with checkin taking priority over booking
     * and booking over trips; if none matches, nothing is sent.
     */
    override fun sendAnalyticsImp(firstLaunch: Boolean) {
        when {
            suitableForAncillariesState.isCheckin -> {
                IBAnalyticsManager.sendCheckinView("compra seguros")
            }
            suitableForAncillariesState.isBooking -> {
                IBAnalyticsManager.sendBookingView("compra seguros")
            }
            suitableForAncillariesState.isTrips -> {
                IBAnalyticsManager.sendMMBView("compra seguros")
            }
        }
    }

    /**
     * Only the ids CONSENT and COUNTRY change state; any other id just refreshes the view. For
     * CONSENT the value is cast to Boolean, so a non-Boolean value throws.
     */
    fun onFieldUpdated(id: String, value: Any?) {
        if (id == "CONSENT") {
            presenterState.consentChecked = value as Boolean
        } else if (id == "COUNTRY") {
            // This cast narrows value to String? for the rest of the branch and throws if the
            // value is some other type.
            value as String?
            val completeSameCountry =
                (value != null && value == suitableForAncillariesState.insuranceFormState?.country)
            // Picking the country the form already has returns early, with no reload and no view
            // refresh.
            if (completeSameCountry.not()) {
                if (suitableForAncillariesState.insuranceFormState != null) {
                    // Stores the current form object itself, not a copy, as the undo state.
                    // onGetAncillariesSuccess brings it back if the requested country equals its
                    // country.
                    suitableForAncillariesState.previousInsuranceFormState =
                        suitableForAncillariesState.insuranceFormState!!
                }
                showLoading()
                tmpCountry = value
                // The request is asynchronous: offers arrive in onGetAncillariesSuccess, and
                // failures hide loading and show the error. Passing this presenter as listener
                // routes expiry and generic errors to onExpired and onGenericError.
                ancillariesManager.getInsuranceAncillaries(
                    flowId = suitableForAncillariesState.flowId,
                    country = value!!,
                    success = { onGetAncillariesSuccess(it) },
                    failureCallback = { hideLoading(); view?.showError(it) },
                    listener = this
                )
            } else return
        }
        // For a country change this runs right after the request starts, so the view first
        // refreshes with the old offers, and onGetAncillariesSuccess refreshes it again later.
        updateView()
    }

    fun onHolderDataSelected() {
        view?.navigateToHolderInformation()
    }

    fun updateView() {
        // The validation result and both states feed the view model builder, so every visible
        // error comes from this call.
        val validationResult = insuranceValidator.validate(presenterState)
        val insuranceViewModel =
            insuranceViewModelBuilder.build(presenterState, validationResult, suitableForAncillariesState)

        //When the consent field is hidden, a selected offer counts as consented
        if (!insuranceViewModel.consent.visible) {
            // Consent is set after the model is built, so the model sent below still carries the
            // old value. The change only shows on the next updateView.
            if (!suitableForAncillariesState.insuranceFormState?.insuranceCode.isNullOrEmpty()) {
                presenterState.consentChecked = true
            }
        }
        view?.update(insuranceViewModel)
    }

    /**
     * Example: the form holds offer A and the user taps B, so a copy of the A form is saved,
     * consent is cleared and the code becomes B. If the form is null, nothing is saved and no code
     * is set, but consent is still cleared.
     */
    fun onSelectOfferClick(offerId: String) {
        if (suitableForAncillariesState.insuranceFormState != null &&
            offerId != suitableForAncillariesState.insuranceFormState?.insuranceCode
        )
            // copy() makes a snapshot, so setting the new code below does not alter the saved
            // form.
            suitableForAncillariesState.previousInsuranceFormState =
                suitableForAncillariesState.insuranceFormState?.copy()

        if (offerId != suitableForAncillariesState.insuranceFormState?.insuranceCode)
            // Switching offers requires consenting again, unless updateView re-sets consent
            // because the consent field is hidden.
            presenterState.consentChecked = false
        suitableForAncillariesState.insuranceFormState?.insuranceCode = offerId
        updateView()
    }

    fun onSubmitClick() {
        // The choice counts as modified when it differs from the pending insurance offer in the
        // summary. With no summary or no pending item, any non-empty code counts as modified.
        val isSelectedOfferModified = (suitableForAncillariesState.insuranceFormState?.insuranceCode !=
                suitableForAncillariesState.ancillariesSummaryResponse?.insurancePendingItem()?.offer)
        if (suitableForAncillariesState.insuranceFormState?.insuranceCode.isNullOrEmpty().not() && isSelectedOfferModified) {
            //update data
            presenterState.isDirty = true
            val insuranceValidationResult = insuranceValidator.validate(presenterState)
            if (insuranceValidationResult.isValid) {
                showLoading()

                //*****analytics**********//

                val currency =
                    suitableForAncillariesState.ancillariesResponse?.currencies?.firstOrNull()?.code
                        ?: ""

                val itemId = IBAnalyticsManagerHelper.getIdFromState(suitableForAncillariesState)

                // Premium of the selected offer, or 0.0 if no offer has that code.
                // insuranceAncillary must already be loaded, which is what hasRequiredState
                // checks.
                val itemPrice =
                    suitableForAncillariesState.insuranceAncillary!!.offers.firstOrNull { it.code == suitableForAncillariesState.insuranceFormState?.insuranceCode }?.premium
                        ?: 0.0

                val itemCategory =
                    IBAnalyticsManagerHelper.getCategoryFromState(suitableForAncillariesState)


                val itemVariant =
                    suitableForAncillariesState.insuranceAncillary!!.offers.firstOrNull { it.code == suitableForAncillariesState.insuranceFormState?.insuranceCode }?.name
                        ?: ""

                // A single cart item with quantity 1, priced with the selected offer's premium.
                val product = Analytics.TealiumProduct(
                    currency = currency,
                    brand = "INSURANCE",
                    id = itemId,
                    quantity = 1,
                    price = itemPrice,
                    item_category = itemCategory,
                    name = "allianz",
                    variant = itemVariant
                )
                IBAnalyticsManager.sendTealiumEvent(
                    Analytics.Events.ADD_CART,
                    "compra seguros",
                    product
                )

                //*****end analytics*******//

                val insuranceItem = suitableForAncillariesState.ancillariesResponse!!
                    .insuranceAncillary?.offers?.firstOrNull { it.code == suitableForAncillariesState.insuranceFormState?.insuranceCode }

                // The add request runs as a coroutine. The success branch hides loading and
                // finishes directly, while the failure branch switches to Dispatchers.Main
                // explicitly.
                launch {
                    val insuranceRequest = InsuranceAncillaryRequest(
                        type = "INSURANCE",
                        offer = suitableForAncillariesState.insuranceFormState?.insuranceCode
                            ?: "",
                        addOns = insuranceItem?.addOns?.map { it.code } ?: emptyList(),
                        additionalInfo = suitableForAncillariesState.passengersWithInfants.map { passenger ->
                            InsuranceAncillaryRequest.AdditionalInfoRequest(
                                passenger = passenger.id,
                                policyHolder = suitableForAncillariesState.insuranceFormState!!.policyHolder == passenger.id,
                                type = passenger.type,
                                values = putInsuranceRequestBuilder.getPassengerValues(
                                    paxId = passenger.id,
                                    form = suitableForAncillariesState.insuranceFormState!!,
                                    passengers = suitableForAncillariesState.passengersWithInfants
                                ).map {
                                    InsuranceAncillaryRequest.AdditionalInfoValueRequest(
                                        type = it.type,
                                        idDoc = it.idDoc,
                                        birthDate = it.birthDate,
                                        name = it.name,
                                        surname = it.surname
                                    )
                                }
                            )
                        }.filter { it.values.isNotEmpty() }
                    )
                    val result = addAncillaryUseCase.execute(
                        AddAncillaryUseCase.Input(
                            flowId = suitableForAncillariesState.flowId,
                            request = listOf(insuranceRequest)
                        )
                    )
                    when (result) {
                        is Either.Success -> {
                            // These flags let onGoBack keep the form and let a later submit with
                            // no offer take the delete path. Clearing the undo copy stops onGoBack
                            // from reverting to the older form.
                            suitableForAncillariesState.isInsuranceAdded = true
                            suitableForAncillariesState.ancillariesUpdateNeeded = true
                            suitableForAncillariesState.previousInsuranceFormState = null
                            // Queued analytics events are sent only once the add has succeeded.
                            IBAnalyticsManager.sendTealiumEventsPending()
                            hideLoading()
                            finish()
                        }
                        is Either.Failure -> {
                            launch(Dispatchers.Main) {
                                hideLoading()
                                showError()
                            }
                        }
                    }
                }

            } else {
                // Because isDirty is now true, the refresh that follows shows the field errors
                // from validation.
                view?.showError(R.string.alert_message_error_passenger_form)
                updateView()
            }
        } else if (suitableForAncillariesState.insuranceFormState?.insuranceCode.isNullOrEmpty()
            && suitableForAncillariesState.isInsuranceAdded
        ) {
            // This path runs when the user has cleared the offer code after an insurance was added
            // earlier in the flow.
            showLoading()

            //**analytics**/
            suitableForAncillariesState.ancillariesUpdateNeeded = true
            // ancillariesUpdateNeeded is set just above, before the delete is sent, so it stays
            // true even if the deletion fails.
            IBAnalyticsManager.sendTealiumEvent(
                Analytics.Events.REMOVE_CART,
                "mapa asientos"
            )
            //**end analytics**/

            val deleteAncillaryRequest =
                listOf(DeleteAncillaryTypeRequest("INSURANCE"))
            // Removes the whole INSURANCE ancillary type for this flow rather than one specific
            // offer.
            launch {
                val result = deleteAncillaryUseCase.execute(
                    DeleteAncillaryUseCase.Input(
                        flowId = suitableForAncillariesState.flowId,
                        request = deleteAncillaryRequest
                    )
                )
                // Both outcomes switch to Dispatchers.Main before touching the view or finishing.
                when (result) {
                    is Either.Success -> {
                        launch(Dispatchers.Main) {
                            hideLoading()
                            IBAnalyticsManager.sendTealiumEventsPending()
                            finish()
                        }
                    }
                    is Either.Failure -> {
                        launch(Dispatchers.Main) {
                            hideLoading()
                            showError()
                        }
                    }
                }
            }
        } else
            finish()
    }

    private fun onGetAncillariesSuccess(getAncillariesResponse: GetAncillariesResponse) {
        // If the country has no available insurance, only loading is hidden and an error is shown.
        // The form keeps its old country, and any undo copy saved in onFieldUpdated stays in
        // place.
        if (getAncillariesResponse.insuranceAncillary?.isAvailable() == true) {
            suitableForAncillariesState.insuranceAncillary = getAncillariesResponse.insuranceAncillary
            // Example: the saved form has country X and X was requested, so a copy of it becomes
            // the form and the undo copy is cleared. With no saved form or another country, a
            // blank form keeps the offer code (or "") and the requested country, with no holder
            // and empty maps.
            if (tmpCountry == suitableForAncillariesState.previousInsuranceFormState?.country) {
                suitableForAncillariesState.insuranceFormState =
                    suitableForAncillariesState.previousInsuranceFormState?.copy()
                suitableForAncillariesState.previousInsuranceFormState = null
            } else {
                suitableForAncillariesState.insuranceFormState =
                    InsuranceHolderInfoPresenterState.InsuranceFormState(
                        suitableForAncillariesState.insuranceFormState?.insuranceCode ?: "",
                        tmpCountry,
                        null,
                        HashMap<String, String>(),
                        HashMap<String, LocalDate>(),
                        HashMap<String, String>()
                    )
            }
            hideLoading()
            updateView()
        } else {
            hideLoading()
            view?.showError(R.string.alert_message_no_insurances_with_country)
        }
    }

    /**
     * Sets the same state as the add-success branch of onSubmitClick, but does not send the queued
     * analytics events.
     */
    override fun onPutInsuranceSuccess() {
        suitableForAncillariesState.isInsuranceAdded = true
        suitableForAncillariesState.ancillariesUpdateNeeded = true
        suitableForAncillariesState.previousInsuranceFormState = null
        hideLoading()
        finish()
    }

    override fun onCheckinExpired() {
        view?.showSessionExpiredError()
    }

    /**
     * Any expiry reported by a request is shown as the session-expired error.
     */
    override fun onExpired(error: HttpClientError) {
        onCheckinExpired()
    }

    /**
     * Generic request errors only show the default error; loading is not hidden here.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        showError()
    }

    /**
     * The screen counts as ready only once offers have been stored in shared state.
     */
    override fun hasRequiredState(): Boolean {
        return suitableForAncillariesState.insuranceAncillary != null
    }

    /**
     * Example: an insurance was added with offer A, and the user picked B without submitting, so
     * going back restores the A form. If no insurance was added, the form is cleared regardless of
     * what was restored.
     */
    fun onGoBack() {
        if (suitableForAncillariesState.previousInsuranceFormState != null) {
            suitableForAncillariesState.insuranceFormState = suitableForAncillariesState.previousInsuranceFormState
            suitableForAncillariesState.previousInsuranceFormState = null
        }
        if (!suitableForAncillariesState.isInsuranceAdded)
            suitableForAncillariesState.insuranceFormState = null
        view?.finish()
    }

    /**
     * expandedConditions is indexed by the offer's position in ancillariesResponse and must be a
     * MutableList at runtime for the cast to work. An unknown offer id gives -1, and then the view
     * is only refreshed.
     */
    fun onSelectOfferConditionsClick(offerId: String) {
        val offerList =
            suitableForAncillariesState.ancillariesResponse!!.insuranceAncillary!!.offers
        val index = offerList.indexOf(offerList.firstOrNull { it.code == offerId })
        if (index != -1)
            (presenterState.expandedConditions as MutableList<Boolean>)[index] = !(presenterState.expandedConditions[index] as Boolean)
        updateView()
    }

    /**
     * Opens the terms document of the selected offer, passing "" if no offer matches. The form
     * must not be null at this point.
     */
    fun downloadPDF() {
        val offerList =
            suitableForAncillariesState.insuranceAncillary!!.offers
        view?.openExternalUri(offerList.firstOrNull { it.code == suitableForAncillariesState.insuranceFormState!!.insuranceCode }?.termsAndConditionsDocumentURI
            ?: "")
    }

    /**
     * Expects a selected offer that has compliance data, and shows its informative message as a
     * single-entry list in the dialog.
     */
    fun onAdditionalInfoClicked() {

        view?.showBigAlert(
            IberiaBigDialogViewModel(
                title = localizationUtils.get(R.string.alert_title_info),
                message = listOf(suitableForAncillariesState.insuranceAncillary!!.offers
                    .firstOrNull { suitableForAncillariesState.insuranceFormState?.insuranceCode == it.code }!!.compliance!!.informativeMessage),
                positiveButtonText = localizationUtils.get(R.string.button_accept),
                onPositiveActionClickListener = { it.dismiss() },
                image = R.drawable.ic_info_black
            )
        )
    }

    fun onTotalPriceClick() {
        // With no offer selected, tapping the price does nothing.
        if (suitableForAncillariesState.insuranceFormState?.insuranceCode.isNullOrEmpty()) {
            return
        }
        // The breakdown type is written to shared state before navigating, since
        // navigateToPriceBreakdown takes no argument.
        suitableForAncillariesState.priceBreakdownFlow = PriceBreakdownFlow.INSURANCE
        view?.navigateToPriceBreakdown()
    }
}
