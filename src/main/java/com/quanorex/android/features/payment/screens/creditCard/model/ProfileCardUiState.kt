/*
 * Holds the display state of one saved card, with its text as UiText and editable CVV and expiry
 * inputs.
 */
package com.quanorex.android.features.payment.screens.creditCard.model

import androidx.annotation.DrawableRes
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * cvv and expiration start from InputTextModel's no-argument constructor unless a value is passed.
 */
data class ProfileCardUiState(
    val id: String,
    @DrawableRes
    val cardIconRes: Int,
    val name: UiText,
    val number: UiText,
    val fee: UiText,
    val description: UiText,
    val cvv: FormInputModel.InputTextModel = FormInputModel.InputTextModel(),
    val expiration: FormInputModel.InputTextModel = FormInputModel.InputTextModel()
)
