/*
 * Gathers the view models for each card field, the default-card checkbox and the form's controls
 * into one immutable value, so the whole form state travels as a single object.
 */
package com.quanorex.user.storedcardform.logic.viewModel

import com.quanorex.common.payment.common.logic.viewmodel.ExpirationViewModel
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.ui.viewModels.ButtonFieldViewModel
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.PickerWithIconFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

/**
 * As a data class, equality and copy() cover every constructor property, so one field is changed
 * by copying the whole state; bottomControls is the only nullable member, and scanButton must be
 * supplied even when showScan is false.
 */
data class StoredCardFormViewModel(
    val title: String,
    val issueCountry:PickerFieldViewModel,
    val cardType: PickerWithIconFieldViewModel,
    val cardNumber: TextFieldViewModel,
    val cardHolderName:TextFieldViewModel,
    val cardHolderSurname:TextFieldViewModel,
    val cardExpiration:ExpirationViewModel,
    val cardDescription:TextFieldViewModel,
    val defaultCard: CheckboxFieldViewModel,

    val bottomControls: BottomControlsViewModel?,
    val saveButton : ButtonFieldViewModel,
    val showScan: Boolean,
    val scanButton: ButtonFieldViewModel
)
