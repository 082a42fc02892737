/*
 * Holds the four field view models that make up the emergency contact form, built together and
 * rendered in one update.
 */
package com.quanorex.common.forms.emergencyContact.logic.viewModel

import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class EmergencyContactViewModel(
    val name: TextFieldViewModel,
    val phoneCode: PickerFieldViewModel,
    val phone: TextFieldViewModel,
    val useForAllPax: CheckboxFieldViewModel
)
