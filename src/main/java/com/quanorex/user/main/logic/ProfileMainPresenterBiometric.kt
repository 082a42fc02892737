/*
 * Completes a successful biometric prompt for ProfileMainPresenter by passing the prompt's Cipher
 * to a credentials use case. A Login target reads the saved credentials back. A Store target
 * writes the name and secret held in userStorageService, then refreshes the view on the main
 * thread.
 */
package com.quanorex.user.main.logic

import com.quanorex.android.common.core_ui.utils.biometric.BiometricPromptManagerForClassic
import com.quanorex.android.domain.common.useCases.login.RetrieveCredentialsUseCase
import com.quanorex.android.domain.common.useCases.login.StoreCredentialsUseCase
import com.quanorex.android.domain.core.dataOrNull
import javax.crypto.Cipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileMainPresenter.handleBiometricSuccess(target: BiometricPromptManagerForClassic.BiometricTarget,
                                                        secretKey: Cipher,
) {
    when (target) {
        is BiometricPromptManagerForClassic.BiometricTarget.Login -> {
            retrieveCredentialsUseCase.execute(
                RetrieveCredentialsUseCase.Input(secretKey)
            ).dataOrNull
        }

        BiometricPromptManagerForClassic.BiometricTarget.Store -> {

            val credentials = arrayOf(
                userStorageService.userCredentials?.name,
                userStorageService.userCredentials?.secret
            )
            // Nothing to store unless both name and secret are present
            credentials.forEach {
                // Because forEach is inline, this return leaves handleBiometricSuccess itself, so
                // nothing is stored and the view is not refreshed.
                if (it == null) return
            }
            // After the null check the list always has two entries, so destructuring into name and
            // secret cannot fail.
            val (userName, userCredentials) = credentials.filterNotNull()

            storeCredentialsUseCase.execute(
                StoreCredentialsUseCase.Input(
                    userName,
                    userCredentials,
                    secretKey
                )
            ).dataOrNull
            withContext(Dispatchers.Main) {
                updateView()
            }

        }
    }
}
