/*
 * Bundles the field models for the passenger's personal details under a form title.
 */
package com.quanorex.common.forms.apisForm.logic.viewModels

import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

/**
 * Gender uses a checkbox field model, title and nationality use pickers, and birth date uses a
 * date field; copy can swap one field model and keep the rest.
 */
data class BasicInfoFormViewModel(
    val formTitle: String,
    val title: PickerFieldViewModel,
    val name: TextFieldViewModel,
    val surname: TextFieldViewModel,
    val gender: CheckboxFieldViewModel,
    val cityOfBirth: TextFieldViewModel,
    val birthDate: DateFieldViewModel,
    val nationality: PickerFieldViewModel
)
