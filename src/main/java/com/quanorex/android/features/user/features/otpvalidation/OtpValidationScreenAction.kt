/*
 * One-off screen events: validation succeeded, an error message to show, or go back.
 */
package com.quanorex.android.features.user.features.otpvalidation

interface OtpValidationScreenAction {
    data object OnSuccessValidation : OtpValidationScreenAction
    data class OnErrorToShow(val msg: String) : OtpValidationScreenAction
    data object OnBack : OtpValidationScreenAction
}
