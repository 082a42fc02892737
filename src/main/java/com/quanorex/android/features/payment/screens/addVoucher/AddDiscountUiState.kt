/*
 * Describes the state of the discount-code entry screen: a loading flag, the code input field, and
 * an optional error.
 */
package com.quanorex.android.features.payment.screens.addVoucher

import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.payment.R

/**
 * With all defaults the state is idle: the input is empty, shows the discount-code hint, counts as
 * successfully validated, and there is no error.
 */
data class AddDiscountUiState(
    val loading: Boolean = false,
    val input: FormInputModel.InputTextModel = FormInputModel.InputTextModel(
        value = "",
        placeholder = UiText.StringResource(R.string.hint_discount_code),
        validation = Validation.SuccessFullValidation
    ),
    val error: IberiaError? = null
)
