package com.quanorex.android.common.core_ui.components.otp

import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Data class representing the state of the OTP input component.
 *
 * @param otpInputModel The [OtpInputModel] holding the current OTP input value and its state.
 * @param otpMessage The [UiText] representing the message to be shown to the user.
 * @param loading Indicates whether the OTP validation is currently in progress.
 */
data class OtpInputComponentModel(
    val otpInputModel: OtpInputModel = OtpInputModel(),
    val otpMessage: UiText? = null,
    val loading: Boolean = false
)
