package com.quanorex.common.biometric.biometricRegistration.ui

import com.quanorex.common.biometric.biometricRegistration.logic.viewModels.BiometricRegistrationFormViewModel
import com.quanorex.core.ui.base.BaseViewController

/**
 * Interface used by the [BiometricRegistrationFormActivity] and
 * [BiometricRegisterFormPresenter] to communicate.
 */
interface BiometricRegistrationFormViewController : BaseViewController {
    /**
     * Available fields for this view controller
     */
    enum class Id {
        /**
         * These keys index both the validation results and the field updates. The builder and the
         * activity look up each field by these names.
         */
        COUNTRY,
        DOCUMENT_TYPE,
        DOCUMENT_NUMBER,
        EMAIL,
        CONDITIONS
    }

    /**
     * Updates the fields
     *
     * @param viewModel viewModel with the fields that need an update
     */
    fun update(viewModel: BiometricRegistrationFormViewModel)

    /**
     * Redirect to biometric SDK
     */
    fun continueToBiometricSDK()
}
