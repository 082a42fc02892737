/*
 * Groups the field models for one address section under a display title, with text fields for
 * address, city and zip and pickers for state and country.
 */
package com.quanorex.common.forms.apisForm.logic.viewModels

import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class AddressFormViewModel(
    val title: String,
    val address: TextFieldViewModel,
    val city: TextFieldViewModel,
    val state: PickerFieldViewModel,
    val zip: TextFieldViewModel,
    val country: PickerFieldViewModel
)
