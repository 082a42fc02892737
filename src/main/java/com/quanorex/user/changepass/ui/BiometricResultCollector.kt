/*
 * Forwards biometric prompt outcomes to the activity's presenter. A success passes its type and
 * cipher on, an error or failure calls eraseSavedBiometrics, and any other result is dropped.
 */
package com.quanorex.user.changepass.ui

import com.quanorex.android.common.core_ui.utils.biometric.BiometricPromptManagerForClassic.BiometricResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the activity rather than the presenter, so presenter is read again each time a result
 * arrives.
 */
internal class BiometricResultCollector(
    private val activity: ChangePassActivity
) : FlowCollector<BiometricResult> {

    override suspend fun emit(result: BiometricResult) {
        when (result) {
            is BiometricResult.AuthenticationSuccess -> {
                activity.presenter.onSuccessBiometric(
                    result.type,
                    result.cipher
                )
            }
            is BiometricResult.AuthenticationError,
            BiometricResult.AuthenticationFailed ->
                activity.presenter.eraseSavedBiometrics()
            else -> {
                // Other results are ignored
            }
        }
    }
}
