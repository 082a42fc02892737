/*
 * Holds the Compose state of a full-voucher payment form: dirty, loading and error flags, name and
 * surnames fields, and terms acceptance. Both text fields reuse the card form's field type, each
 * pairing a validation block with a block that builds a localized error message. Every value
 * starts false, with no error, or as a fresh field.
 */
package com.quanorex.android.presentation.screens.payment.form.fullVoucher

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.getErrorString
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.presentation.screens.payment.form.card.CreditCardUIState

/**
 * The two injected utilities are used only inside the invalid-reason blocks, while the validation
 * blocks call ValidationUtils functions directly.
 */
class FullVoucherUIState(
    private val validationUtils: ValidationUtils,
    private val localizationUtils: LocalizationUtils
) {
    val isDirty: MutableState<Boolean> = mutableStateOf(false)
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Starts at IberiaCoreError.None until an error is assigned.
     */
    val error: MutableState<IberiaError> = mutableStateOf<IberiaError>(IberiaCoreError.None)

    /**
     * A value passes when it is non-blank for the range 2..30 and uses the standard charset plus
     * '-'; the error message is derived from the range check only.
     */
    val name: MutableState<CreditCardUIState.CardFormField<String>> = mutableStateOf(
        CreditCardUIState.CardFormField(
            validationBlock = { name ->
                ValidationUtils.validateNonBlank(name, 2..30) &&
                        ValidationUtils.validateStandardCharset(name.orEmpty(), setOf('-'))
            },
            invalidReasonBlock = { name ->
                validationUtils.validateRange(name, 2..30).getErrorString(localizationUtils)
            }
        )
    )

    /**
     * Same rules and range as name, held in its own state.
     */
    val surnames: MutableState<CreditCardUIState.CardFormField<String>> = mutableStateOf(
        CreditCardUIState.CardFormField(
            validationBlock = { name ->
                ValidationUtils.validateNonBlank(name, 2..30) &&
                        ValidationUtils.validateStandardCharset(name.orEmpty(), setOf('-'))
            },
            invalidReasonBlock = { name ->
                validationUtils.validateRange(name, 2..30).getErrorString(localizationUtils)
            }
        )
    )

    /**
     * Kept apart from the field validation and starts unaccepted.
     */
    val areTermsAccepted: MutableState<Boolean> = mutableStateOf(false)
}
