/*
 * Defines double-brace placeholder tokens as compile-time string constants, shared through a
 * single object.
 */
package com.quanorex.android.common.common

object ReplacementConstants {
    const val NAME_PLACEHOLDER: String = "{{name}}"
    const val OTP_DURATION_PLACEHOLDER: String = "{{otpDuration}}"
    const val NUMBER_PLACEHOLDER: String = "{{number}}"
    const val INVITATION_PLACEHOLDER: String = "{{invitation}}"
}
