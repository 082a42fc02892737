/*
 * Holds what the form renders: the company picker, the number field and whether the chosen company
 * is an isIberia type.
 */
package com.quanorex.common.forms.fflyerForm.logic.viewModels

import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class FrequentFlyerFormViewModel(
    val fflyerCompany: PickerFieldViewModel,
    val ffNumber: TextFieldViewModel,
    val isIberia: Boolean
)
