/*
 * Holds the Bizum form's observable state: loading, error, the dirty flag, four validated fields,
 * terms acceptance and the phone code list. Every property is backed by `mutableStateOf`, so
 * `BizumForm` recomposes when any of them is replaced. Each field is a `CardFormField` that pairs
 * its value with a validation block and a reason block. The form replaces a field through `copy`,
 * which carries those blocks along.
 */
package com.quanorex.android.presentation.screens.payment.form.bizum

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.getErrorString
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.presentation.screens.payment.form.card.CreditCardUIState.CardFormField

/**
 * `name` and `surname` only prefill the first two fields. The utilities supply the validation and
 * the localized error texts.
 */
class BizumUIState(
    name: String?,
    surname: String?,
    private val validationUtils: ValidationUtils,
    private val localizationUtils: LocalizationUtils
) {
    var isLoading: Boolean by mutableStateOf(false)
    var error: IberiaError by mutableStateOf(IberiaCoreError.None)
    var isDirty: Boolean by mutableStateOf(false)

    /**
     * The name is valid when it passes the non-blank check with range 2..30 and the standard
     * charset check with `-` also allowed. The error text comes only from the range check.
     */
    var name by mutableStateOf(
        CardFormField (
            value = name,
            validationBlock = { ValidationUtils.validateNonBlank(it, 2..30) && ValidationUtils.validateStandardCharset(it.orEmpty(), setOf('-')) },
            invalidReasonBlock = { validationUtils.validateRange(it, 2..30).getErrorString(localizationUtils) }
        )
    )

    var surnames by mutableStateOf(
        CardFormField (
            value = surname,
            validationBlock = { ValidationUtils.validateNonBlank(it, 2..30) && ValidationUtils.validateStandardCharset(it.orEmpty(), setOf('-')) },
            invalidReasonBlock = { validationUtils.validateRange(it, 2..30).getErrorString(localizationUtils) }
        )
    )

    /**
     * The prefix starts with default construction and no validation or reason block passed here.
     */
    var prefix by mutableStateOf(CardFormField<PhoneCode>())
    /**
     * Both validity and the error message come from the same `validatePhone` result on the current
     * text.
     */
    var phone by mutableStateOf(
        CardFormField<String> (
            validationBlock = { validationUtils.validatePhone(it).isValid() },
            invalidReasonBlock = { validationUtils.validatePhone(it).getErrorString(localizationUtils) }
        )
    )

    var areTermsAccepted: Boolean by mutableStateOf(false)
    /**
     * Starts empty, so the prefix picker has no options until this list is filled.
     */
    var phoneCodes: List<PhoneCode> by mutableStateOf(emptyList())
}
