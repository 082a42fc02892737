/*
 * Collects the biometric enrollment form into a mutable state object, then validates it and
 * rebuilds the view model after every change. On attach it creates that state from the email
 * stored in the shared flow state, logs an analytics event and renders the form. Each field edit
 * writes one value and redraws the form, and the first change to the conditions box also shows the
 * terms alert. Submitting marks the form dirty so validation runs. A valid form is copied into the
 * flow state before control passes to the biometric SDK screen, and an invalid one is redrawn with
 * its errors.
 */
package com.quanorex.common.biometric.biometricRegistration.logic

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.common.biometric.BiometricAvailableFlowState
import com.quanorex.common.biometric.biometricRegistration.logic.viewModels.BiometricRegistrationFormViewModelBuilder
import com.quanorex.common.biometric.biometricRegistration.ui.BiometricRegistrationFormViewController
import com.quanorex.core.net.requests.GetBiometricDataRequest
import com.quanorex.core.presenters.BasePresenter
import java.util.Locale

class BiometricRegisterFormPresenter (
    private val biometricAvailableFlowState : BiometricAvailableFlowState,
    private val biometricRegistrationFormViewModelBuilder : BiometricRegistrationFormViewModelBuilder,
    private val biometricRegistrationFormValidator : BiometricRegistrationFormValidator,
    val localizationUtils: LocalizationUtils,
    ) : BasePresenter<BiometricRegistrationFormViewController>() {

    /**
     * Created in initPresenter during afterAttach, so calling onFieldUpdated or
     * continueToBiometricSDK before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var presenterState: BiometricRegisterFormPresenterState
    /**
     * Set only by showConditions, so the terms alert appears at most once per presenter instance.
     */
    private var conditionsShown: Boolean = false

    override fun hasRequiredState(): Boolean = true

    override fun afterAttach() {
        super.afterAttach()
        initPresenter()
        updateView()
    }

    private fun initPresenter() {
        // A missing email in the flow state starts the form with an empty string.
        presenterState = BiometricRegisterFormPresenterState(email = biometricAvailableFlowState.email ?: "")
        // The event name depends on whether this is the check-in flow or the user flow.
        val tag = if (biometricAvailableFlowState.isCheckinFlow) "BIO_checkin_init_form" else "BIO_user_init_form"
        FirebaseAnalytics.getInstance(view?.context!!).logEvent(tag, Bundle())
    }

    private fun updateView() {
        view?.apply {
            // The allowed-documents response must already be set in the flow state, and the view
            // model also gets the current validation result.
            update(
                biometricRegistrationFormViewModelBuilder.build(
                    presenterState,
                    biometricAvailableFlowState.getAllowedDocumentsResponse!!,
                    biometricRegistrationFormValidator.validate(presenterState)
                )
            )
        }
    }

    /**
     * The field must be a String for text ids and a Boolean for CONDITIONS, or the cast throws;
     * ids not listed change nothing but still redraw.
     */
    fun onFieldUpdated(id: BiometricRegistrationFormViewController.Id, field: Any?){
        when(id){
            BiometricRegistrationFormViewController.Id.EMAIL -> presenterState.email = field as String
            BiometricRegistrationFormViewController.Id.DOCUMENT_NUMBER -> presenterState.documentNumber = field as String
            BiometricRegistrationFormViewController.Id.DOCUMENT_TYPE -> presenterState.documentType = field as String
            BiometricRegistrationFormViewController.Id.COUNTRY -> presenterState.countryCode = field as String
            BiometricRegistrationFormViewController.Id.CONDITIONS -> {
                presenterState.conditions = field as Boolean
                // The alert opens after the new value is stored, whether the box was checked or
                // unchecked.
                if (!conditionsShown) {
                    showConditions()
                }
            }
            else -> {}
        }

        updateView()
    }

    fun continueToBiometricSDK(){
        // Set before validating so the checks actually run; it stays true, so later edits show
        // errors live.
        presenterState.formDirty = true
        val validationResult = biometricRegistrationFormValidator.validate(presenterState)
        if (validationResult.isValid) {
            // The flow state is written only on the valid path.
            biometricAvailableFlowState.email = presenterState.email
            // The document number is uppercased with locale-independent rules, for example "ab123"
            // becomes "AB123".
            biometricAvailableFlowState.biometricDataRequest = GetBiometricDataRequest(
                presenterState.documentNumber.uppercase(Locale.ROOT),
                presenterState.documentType,
                presenterState.countryCode
            )

            // Marked WAITING before navigating, so the flow state already records the pending
            // enrollment.
            biometricAvailableFlowState.enrollStatus = BiometricAvailableFlowState.EnrollStatus.WAITING

            view?.continueToBiometricSDK()
            view?.finish()
        } else {
            updateView()
        }
    }


    /**
     * Public, so calling it directly also suppresses the automatic alert afterwards.
     */
    fun showConditions() {
        conditionsShown = true
        view?.apply {
            showBigAlert(localizationUtils.get(R.string.label_biometric_tac_desc))
        }
    }
}
