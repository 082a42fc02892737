/*
 * Drives the frequent flyer edit screen for one passenger. afterAttach asks the subclass for a
 * FrequentFlyerPresenterState. Every later field change, company list load or failed submit then
 * mutates that state and re-renders it through FrequentFlyerViewModelBuilder. Submitting validates
 * the number and, when the state is editable, sends an update through CheckinManager with this
 * presenter as listener, so expiry and per-passenger failure callbacks land here while success
 * handling is left to subclasses. The methods dereference presenterState with !!, so none of them
 * may run before afterAttach.
 */
package com.quanorex.checkin.frequentFlyer.logic.presenters

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.checkin.frequentFlyer.logic.state.FrequentFlyerPresenterState
import com.quanorex.checkin.frequentFlyer.logic.viewModels.FrequentFlyerViewModelBuilder
import com.quanorex.checkin.frequentFlyer.ui.FrequentFlyerViewController
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.UpdateDisruptionAndEmergencyContactsListener
import com.quanorex.checkin.responses.PassengersErrorsResponse
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.presenters.BasePresenterWithId
import com.quanorex.core.services.pacc.requests.builders.UpdateAdditionalInfoRequestBuilder

abstract class BaseFrequentFlyerPresenter(
    private val commonsManager: CommonsManager,
    private val checkinManager: CheckinManager,
    private val updateAdditionalInfoRequestBuilder: UpdateAdditionalInfoRequestBuilder,
    private val frequentFlyerViewModelBuilder: FrequentFlyerViewModelBuilder,
    private val validationUtils: ValidationUtils,
    private val localizationUtils: LocalizationUtils,
    private val ibAnalyticsManager: IBAnalyticsManager
) : BasePresenterWithId<FrequentFlyerViewController>(),
    UpdateDisruptionAndEmergencyContactsListener {

    /**
     * Stays null until afterAttach. Subclasses may read it inside buildPresenterState, for example
     * to carry the dirty flag over when the state is rebuilt.
     */
    protected var presenterState: FrequentFlyerPresenterState? = null

    fun onFieldUpdated(id: String?, element: Any?) {
        // Ids other than the two below are ignored. For ffCompany, element must be a
        // FrequentFlyerType, and for ffNumber it must be a String, otherwise the cast throws.
        when (id) {
            "ffCompany" -> {
                presenterState!!.frequentFlyerType = element as FrequentFlyerType
                updateView()
            }

            "ffNumber" -> {
                presenterState!!.frequentFlyerNumber = element as String
                updateView()
            }
        }
    }

    fun onFrequentFlyerListRequired() {
        view!!.showLoading()
        commonsManager.getFrequentFlyerCompanies(
            { frequentFlyerTypes ->
                onGetFrequentFlyerCompaniesSuccess(
                    frequentFlyerTypes
                )
            }, { view!!.showError(it) }, this)
    }

    open fun onSubmitButton() {
        // The state is marked dirty before validating, so the re-render on failure is built from a
        // state flagged as submitted; onSomePassengerFailedUpdate clears the flag again.
        presenterState!!.isDirty = true
        // The Iberia flag is true only when a company is selected and that company is Iberia; with
        // no company, the number is validated as non-Iberia.
        val isFrequentFlyerNumberValid =
            validationUtils.validateFrequentFlyerNumber(
                presenterState?.frequentFlyerNumber,
                presenterState?.frequentFlyerType?.isIberia == true
            ).isValid()
        if (!isFrequentFlyerNumberValid) {
            view!!.showError(
                localizationUtils[R.string.alert_invalid_fields_error]
            )
            updateView()
        } else {
            // A non-editable state skips the network call and just closes the screen once the
            // number passes validation.
            if (presenterState!!.isEditable) {
                view!!.showLoading()
                val request = updateAdditionalInfoRequestBuilder.buildForFrequentFlyer(
                    element,
                    presenterState!!
                )
                checkinManager.updateFrequentFlyer(getFlowId(), request, this)
            } else {
                view!!.finish()
            }
        }
    }

    override fun afterAttach(element: String) {
        presenterState = buildPresenterState(element)
        updateView()
        ibAnalyticsManager.sendViewEvent("pasajero frecuente")
    }

    protected abstract fun buildPresenterState(passengerId: String): FrequentFlyerPresenterState?

    abstract fun getFlowId(): String

    override fun onCheckinExpired() {
        view!!.showSessionExpiredError()
    }

    /**
     * Only the first error in the response is shown, and isDirty is reset to false. The response
     * must be non-null or !! throws.
     */
    override fun onSomePassengerFailedUpdate(passengersErrorsResponse: PassengersErrorsResponse?) {
        val firstError = passengersErrorsResponse!!.firstError
        view!!.showError(firstError)
        presenterState!!.isDirty = false
    }

    protected fun onGetFrequentFlyerCompaniesSuccess(frequentFlyerTypes: List<FrequentFlyerType>) {
        presenterState!!.frequentFlyerTypes = frequentFlyerTypes
        view!!.hideLoading()
        updateView()
    }

    protected fun updateView() {
        val viewModel = frequentFlyerViewModelBuilder.build(presenterState!!)
        view!!.update(viewModel)
    }
}
