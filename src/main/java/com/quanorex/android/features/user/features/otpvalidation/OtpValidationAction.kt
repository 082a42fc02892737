/*
 * Lists the user actions the OTP validation screen can send: typed code values, error clearing,
 * resend and help taps, and analytics requests that wrap an event.
 */
package com.quanorex.android.features.user.features.otpvalidation

sealed interface OtpValidationAction {
    data class UpdateOtpValue(val value: String) : OtpValidationAction
    data object CleanOtpError : OtpValidationAction
    data object ResendCodeClick : OtpValidationAction
    data object NavigateToHelpClick : OtpValidationAction

    data class SendAnalytics(val analyticsEvent: OtpValidationAnalytics.AnalyticsEvent) :
        OtpValidationAction
}
