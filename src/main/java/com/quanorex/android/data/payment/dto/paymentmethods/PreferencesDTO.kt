/*
 * Carries the terms-and-conditions text as a plain, nullable string.
 */
package com.quanorex.android.data.payment.dto.paymentmethods

data class PreferencesDTO(
    val termsAndConditions: String?
)
