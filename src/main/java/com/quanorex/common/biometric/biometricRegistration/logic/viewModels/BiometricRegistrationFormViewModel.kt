package com.quanorex.common.biometric.biometricRegistration.logic.viewModels

import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

/**
 * Viewmodel for the biometric register form
 *
 * @property email email field
 * @property documentType document type field
 * @property documentNumber document number field
 * @property country country field
 */
class BiometricRegistrationFormViewModel(
    val email: TextFieldViewModel,
    val documentType: PickerFieldViewModel,
    val documentNumber: TextFieldViewModel,
    val country: PickerFieldViewModel,
    val check: CheckboxFieldViewModel,
)
