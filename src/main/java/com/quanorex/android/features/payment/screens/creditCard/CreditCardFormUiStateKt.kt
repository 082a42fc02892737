/*
 * Reports whether the credit card form inputs all currently pass validation.
 */
package com.quanorex.android.features.payment.screens.creditCard

import com.quanorex.android.common.common.utils.validation.Validation

/**
 * Only name, surname, expiration, CVV and terms are compared. The card number and save-card inputs
 * do not affect the result.
 */
fun CreditCardFormInputs.allValid(): Boolean {
    return name.validation == Validation.SuccessFullValidation
            && surname.validation == Validation.SuccessFullValidation
            && expirationDate.validation == Validation.SuccessFullValidation
            && cvv.validation == Validation.SuccessFullValidation
            && terms.validation == Validation.SuccessFullValidation
}
