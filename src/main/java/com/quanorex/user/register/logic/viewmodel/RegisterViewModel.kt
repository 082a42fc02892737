/*
 * Bundles the view models of every field of a registration form into one data class, so the whole
 * form can be passed around, compared and copied as a single value.
 */
package com.quanorex.user.register.logic.viewmodel

import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.viewModels.GenderFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

/**
 * As a data class, equals, hashCode and copy() cover all twenty-two fields. Floor, region and
 * state are nullable, so code reading them must handle their absence; every other field is always
 * present.
 */
data class RegisterViewModel(
    val name: TextFieldViewModel,
    val surname1: TextFieldViewModel,
    val surname2: TextFieldViewModel,
    val docType: PickerFieldViewModel,
    val docNumber: TextFieldViewModel,
    val birthDate: DateFieldViewModel,
    val nationality: PickerFieldViewModel,
    val gender: GenderFieldViewModel,
    val street: TextFieldViewModel,
    val number: TextFieldViewModel,
    val floor: TextFieldViewModel?,
    val zipCode: TextFieldViewModel,
    val city: TextFieldViewModel,
    val region: TextFieldViewModel?,
    val state: PickerFieldViewModel?,
    val country: PickerFieldViewModel,
    val email: TextFieldViewModel,
    val phoneCode: PickerFieldViewModel,
    val phone: TextFieldViewModel,
    val pin: TextFieldViewModel,
    val acceptedNewsletter: CheckboxFieldViewModel,
    val acceptedTerms: CheckboxFieldViewModel
)
