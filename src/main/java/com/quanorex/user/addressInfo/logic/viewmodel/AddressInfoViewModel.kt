/*
 * Bundles one field view model per address-form input, plus the save button, so the view gets a
 * single snapshot to render.
 */
package com.quanorex.user.addressInfo.logic.viewmodel

import com.quanorex.core.ui.viewModels.ButtonFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

/**
 * As a data class, copy can replace one field's view model and keep the rest, and equality
 * compares all thirteen fields.
 */
data class AddressInfoViewModel(
    val email: TextFieldViewModel,
    val prefix: PickerFieldViewModel,
    val phone: TextFieldViewModel,
    val country: PickerFieldViewModel,
    val street: TextFieldViewModel,
    val streetNumber: TextFieldViewModel,
    val floorDoor: TextFieldViewModel,
    val city: TextFieldViewModel,
    val zipCode: TextFieldViewModel,
    val state: PickerFieldViewModel,
    val region: TextFieldViewModel,
    val additionalInfo: TextFieldViewModel,
    val saveButton: ButtonFieldViewModel
)
