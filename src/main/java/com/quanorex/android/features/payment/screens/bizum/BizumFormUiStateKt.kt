/*
 * Decides whether a BizumFormInputs is ready to submit.
 */
package com.quanorex.android.features.payment.screens.bizum

import com.quanorex.android.common.common.utils.validation.Validation

/**
 * True only when all five inputs hold SuccessFullValidation; any other value on any field gives
 * false.
 */
fun BizumFormInputs.allValid(): Boolean =
    name.validation == Validation.SuccessFullValidation &&
            surname.validation == Validation.SuccessFullValidation &&
            phone.validation == Validation.SuccessFullValidation &&
            prefix.validation == Validation.SuccessFullValidation &&
            switch.validation == Validation.SuccessFullValidation
