/*
 * Lists the user and system events the change-password screen sends to its handler: analytics
 * requests, edits to the current and new password fields, the update tap, the OTP flow result, and
 * biometric success, failure or erasure of stored biometric data.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.changepassword

import com.example.common.features.generic_otp.GenericOtpNavigation
import com.quanorex.android.common.core_ui.utils.biometric.BiometricPromptManager
import javax.crypto.Cipher

sealed interface ChangePasswordAction {

    data class SendAnalytics(val event: ChangePasswordAnalytics.AnalyticsEvent) : ChangePasswordAction
    data class OnCurrentPasswordChanged(val value: String): ChangePasswordAction
    data class OnNewPasswordChanged(val value: String): ChangePasswordAction
    data object OnUpdateClicked: ChangePasswordAction
    data class OnOtpResponse(val otpResponse: GenericOtpNavigation): ChangePasswordAction

    /**
     * Carries the Cipher unlocked by a successful biometric prompt, and the prompt's target, which
     * may be null.
     */
    data class OnSuccessBiometric(
        val biometricResultType: BiometricPromptManager.BiometricTarget?,
        val cipher: Cipher
    ) : ChangePasswordAction
    data object OnBiometricError : ChangePasswordAction
    data object OnEraseBiometricData : ChangePasswordAction

}
