/*
 * Runs a form that edits the frequent-flyer company and number of the passenger held in
 * tripsState. afterAttach seeds the number from that passenger, fetches the company list and
 * renders the first view model. It then resolves the stored company code against the list.
 * updateCompany and updateNumber keep the edited values, and onSubmit validates the number for
 * isIberia types before sending a change request with this presenter as listener.
 * freqFlyerCompanies is set only by the fetch's success callback, and updateCompany and the
 * invalid-submit path read it with !!, so they need that fetch to have finished first.
 */
package com.quanorex.common.forms.fflyerForm.logic

import com.quanorex.airShuttle.passengers.logic.models.TripPassengerInfo
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.common.forms.fflyerForm.logic.viewModels.FrequentFlyerFormViewModelBuilder
import com.quanorex.common.forms.fflyerForm.ui.FrequentFlyerFormViewController
import com.quanorex.common.forms.net.request.builder.ChangeOrderContactInfoRequestBuilder
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.orm.requests.listeners.ChangeOrderContactInfoListener
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.services.orm.responses.entities.FrequentFlyerInfo
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager
import javax.inject.Inject

class FrequentFlyerFormPresenter @Inject constructor(
    val tripsState: TripsState,
    val localizationUtils: LocalizationUtils,
    val tripsManager: TripsManager,
    val changeOrderContactInfoRequestBuilder: ChangeOrderContactInfoRequestBuilder,
    private val frequentFlyerFormViewModelBuilder: FrequentFlyerFormViewModelBuilder,
    private val validationUtils: ValidationUtils,
    private val commonsManager: CommonsManager,
    private val ibAnalyticsManager: IBAnalyticsManager
) : BasePresenter<FrequentFlyerFormViewController>(), ChangeOrderContactInfoListener {

    /**
     * Set true in onSubmit so the rebuilt view model shows the number error; the invalid path
     * resets it after rendering.
     */
    private var formDirty: Boolean = false
    /**
     * Stays null until getFrequentFlyerCompanies succeeds.
     */
    private var freqFlyerCompanies: List<FrequentFlyerType>? = null

    /**
     * Starts as a default type built in place, then is replaced by the matched stored company or
     * by updateCompany.
     */
    private var frequentFlyerType: FrequentFlyerType = FrequentFlyerType("IB", "Iberia")
    /**
     * Empty when the passenger has no stored frequent-flyer info.
     */
    private var frequentFlyerNumber: String = ""

    override fun afterAttach() {
        super.afterAttach()

        // Both callbacks below hide this loading state.
        showLoading()
        frequentFlyerNumber =
            tripsState.currentMMBPassengerSelected.frequentFlyerInfo?.number ?: ""

        // The first render uses the passenger-based build, and the list is stored only after that
        // render.
        commonsManager.getFrequentFlyerCompanies({ listFreqFlyersCompanies ->
            this.hideLoading()
            view?.updateView(
                frequentFlyerFormViewModelBuilder.build(
                    tripsState.currentMMBPassengerSelected,
                    listFreqFlyersCompanies
                )
            )
            this.freqFlyerCompanies = listFreqFlyersCompanies
            // Only stored info changes the selection; it is matched on iataCompanyCode, and a code
            // that is not in the list keeps the default type.
            if (tripsState.currentMMBPassengerSelected.frequentFlyerInfo != null)
                frequentFlyerType =
                    listFreqFlyersCompanies.firstOrNull {
                        it.iataCompanyCode ==
                                tripsState.currentMMBPassengerSelected.frequentFlyerInfo!!.company
                    }
                        ?: FrequentFlyerType("IB", "Iberia")
        }, {

            // On failure, dismissing the dialog also leaves the form through goBack.
            this.hideLoading()
            view?.showError(
                it,
            ) { dialog ->
                dialog.dismiss()
                view?.goBack()
            }

        }, this)

        // Sent on each attach, whatever the fetch's outcome.
        ibAnalyticsManager.sendViewEvent("pasajero frecuente")

    }

    fun onSubmit() {
        formDirty = true
        // Only isIberia types check the number, so other companies submit any number, including an
        // empty one.
        if (frequentFlyerType.isIberia && !validationUtils.validateFrequentFlyerNumber(
                frequentFlyerNumber
            ).isValid()
        ) {
            getView()!!.showError(
                localizationUtils.get(R.string.alert_invalid_fields_error)
            )
            view?.updateView(
                frequentFlyerFormViewModelBuilder.build(
                    frequentFlyerNumber,
                    frequentFlyerType,
                    freqFlyerCompanies!!,
                    formDirty
                )
            )
            // Reset so that later re-renders from updateCompany show no error until the next
            // submit.
            formDirty = false
            return
        }

        // One TripPassengerInfo for the selected passenger, carrying the chosen company code and
        // the current number.
        val changeOrderContactInfoRequest = changeOrderContactInfoRequestBuilder.build(
            listOf(
                TripPassengerInfo(
                    tripsState.currentMMBPassengerSelected.passengerId,
                    FrequentFlyerInfo(
                        frequentFlyerType.iataCompanyCode,
                        frequentFlyerNumber
                    ),
                    null,
                    null,
                )
            )
        )
        showLoading()
        // The result comes back to onChangeOrderContactInfoSuccess or onGenericError on this
        // presenter.
        tripsManager.changeOrderContactInfo(
            tripsState.flowId,
            changeOrderContactInfoRequest,
            this
        )
    }

    /**
     * The response is not read; a success closes the form.
     */
    override fun onChangeOrderContactInfoSuccess(retrieveOrderResponse: RetrieveOrderResponse) {
        hideLoading()
        finish()
    }

    /**
     * Any HTTP client error shows one generic message, and closing it finishes the form.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        view?.showError(
            localizationUtils.get(R.string.alert_message_generic_error)
        ) { finish() }
    }

    /**
     * Re-renders with the current formDirty, so number errors show only while it is true.
     */
    fun updateCompany(frequentFlyerType: FrequentFlyerType) {
        this.frequentFlyerType = frequentFlyerType

        view?.updateView(
            frequentFlyerFormViewModelBuilder.build(
                frequentFlyerNumber,
                frequentFlyerType,
                freqFlyerCompanies!!,
                formDirty
            )
        )
    }

    /**
     * Stores the value only and does not re-render; the next updateCompany or submit picks it up.
     */
    fun updateNumber(number: String) {
        this.frequentFlyerNumber = number
    }

    override fun hasRequiredState(): Boolean = true
}
